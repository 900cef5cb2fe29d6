/*
 * Validates the typed email and submits it as a user info update, reporting back through
 * EmailUpdateView. The update runs on the io scheduler, its result is handled on the ui scheduler,
 * and the subscription is added to the base presenter's container.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

class EmailUpdatePresenterImpl(
    private val dataSource: EmailUpdateDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<EmailUpdateView>(), EmailUpdatePresenter {
    /**
     * On success the cached email is cleared. The view then closes with a result in the
     * provisioning flow, or navigates onward otherwise.
     */
    private fun handleSubmitResult(isFromProvisioning: Boolean) {
        if (EmailCache.instance == null) {
            EmailCache.instance = EmailCache()
        }
        EmailCache.instance!!.cachedEmail = null
        view?.apply {
            if (isFromProvisioning) {
                notifyResultAndClose()
            } else {
                navigateAfterUpdate()
            }
        }
    }

    override fun submitEmail(context: Context, email: String, isProvisioningFlow: Boolean, countryPrefix: String) {
        view?.setLoading(isLoading = true)
        val request = BPmeUserInfoUpdateRequest()
        request.email = email
        // The same address is sent as both the email and the unverified email.
        request.unVerifiedEmail = email
        request.countryOfAppPrefix = countryPrefix
        subscription.add(dataSource.updateUserInfo(context, request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ handleSubmitResult(isProvisioningFlow) },
                {
                    // On error, saving is re-enabled and loading stops. The conflict check then
                    // picks the dialog: a conflict shows the failed dialog.
                    view?.apply {
                        resetSkipSaveState(skipSaveState = false)
                        setLoading(isLoading = false)
                        showResultDialog(dataSource.isEmailConflict(it))
                    }
                }
            )
        )
    }

    override fun onEmailChanged(email: String) {
        val validEmail = EmailValidator.isValid(email)
        // Enabled only for a valid email with a network connection; for example, a valid email
        // while offline leaves the button disabled.
        view?.setConfirmButtonEnabled(validEmail && dataSource.isNetworkAvailable())
        if (!validEmail) {
            view?.setLoading(isLoading = false)
        }
    }
}
