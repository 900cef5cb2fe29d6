package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

/**
 * The code screens' presenter: the verify button needs a code in the field; a code is checked, or
 * a new one sent, through [interactor]. A code the server refuses shows as invalid on the screen
 * (the user may try again); any other failure shows the generic error.
 */
class VerificationPresenter(
    private val context: Context,
    private val interactor: VerificationInteractor,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<VerifyPhoneView>(), CodeVerificationPresenter {

    override fun initView(view: BaseView) {
        super.initView(view)
        this.view?.enableVerifyButton()
    }

    override fun onCodeChanged() {
        view?.enableVerifyButton()
    }

    /** With [isVerify] the screen hears of the verified number; without it only the code is checked. */
    override fun submitCode(code: String, isVerify: Boolean) {
        view?.disableButtons()
        subscription.add(interactor.verifyCode(code)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.updateLoadingState(false, false)
                interactor.onVerifyCompleted(true)
                if (isVerify) {
                    view?.onVerifyCompleted(true)
                }
            }, { error ->
                view?.apply {
                    updateLoadingState(false, false)
                    enableVerifyButton()
                    if (error.message == LocalDataSource.RETRY_REQUEST) showInvalidCode() else showError()
                }
            }))
    }

    override fun resendCode(phoneNumber: String, countryCode: String, channel: String) {
        view?.disableButtons()
        subscription.add(interactor.sendCode(phoneNumber, countryCode, channel)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.apply {
                    updateLoadingState(false, true)
                    enableVerifyButton()
                }
            }, {
                view?.apply {
                    updateLoadingState(false, true)
                    enableVerifyButton()
                    showError()
                }
            }))
    }

    private fun VerifyPhoneView.showError() =
        showSimpleDialogWithDismissOnPositiveButton("Error", "Sorry, something went wrong. Please try again.", "OK")
}
