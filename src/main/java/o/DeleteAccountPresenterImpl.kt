/*
 * Drives a delete-account screen: the delete button is enabled only when the typed text matches a
 * fixed word. Deleting runs a payment API call on the io scheduler and handles its result on the
 * ui scheduler. handleDeleteAccountResult clears the session and shows a message only when the
 * response reports the email as sent. Every outcome, including errors, clears the loading state.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.Result

class DeleteAccountPresenterImpl(override val view: DeleteAccountView,
                                 private val schedulerProvider: BaseSchedulerProvider,
                                 private val interactor: DeleteAccountInteractor)
                                 : BasePresenterImpl<DeleteAccountView>(), DeleteAccountPresenter {

    override fun onEmailTextChanged(email: String) {
        // compareTo with ignoreCase gives 0 for "BPME" or "bpme", which enables delete, but not
        // for "bpme ".
        view.setDeleteEnabled(email.compareTo(EMAIL_TO_MATCH, ignoreCase = true) == 0)
    }

    override fun deleteAccount(context: Context) {
        subscription.add(PaymentApiCalls.getPaymentSingle()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError {
                    view.hideProgress()
                    view.setLoading(false)
                }
                .subscribe({ result ->
                handleDeleteAccountResult(this, context, result)
                }, { }))
    }

    companion object {

        private const val EMAIL_TO_MATCH = "bpme"

        fun handleDeleteAccountResult(presenter: DeleteAccountPresenterImpl, context: Context, result: Result) {
            if (result is Payload.DeleteAccount) {
                val deleteAccount = result.response
                if (deleteAccount.rightToForgetResponse.customerCare.emailSent) {
                    presenter.interactor.clearSession(context)
                    presenter.view.showSuccessMessage(context.getString(R.string.app_settings_delete_account_email_sent_message, presenter.interactor.getDaysRemaining()))
                } else presenter.view.hideProgress()
                presenter.view.setLoading(false)
            } else {
                presenter.view.hideProgress()
                presenter.view.setLoading(false)
            }
        }
    }
}
