package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import retrofit2.HttpException

/**
 * The "check your inbox" screen: the passwordless e-mail can be sent again, and once its link came back (the
 * oauth2callback link with its code, kept by FlowCoordinator) the flow goes on with that code.
 */
class EmailConfirmationPresenterImpl(
    private val context: Context,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<EmailConfirmationView>(), EmailConfirmationPresenter {

    override fun checkVerificationStatus() {
        val flow = FlowCoordinator.get()
        val code = flow.token
        val email = flow.email
        if (code != null && email != null) {
            // The code is used once: a later resume does not sign in again.
            flow.token = null
            view?.onEmailVerified(true, email, code)
        } else {
            view?.onEmailNotVerified()
        }
    }

    override fun resendEmail(emailAddress: String, isGated: Boolean) {
        subscription.add(
            PasswordlessRequests.request(emailAddress)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response ->
                    view?.onEmailResent(response.message ?: context.getString(com.bp.mobile.bpme.aus.R.string.check_email_resent))
                }, { error ->
                    view?.onResendFailed(messageOf(error))
                })
        )
    }

    /** The service's word on a refusal (its JSON "message"), else the generic one. */
    private fun messageOf(error: Throwable): String {
        val serviceMessage = when (error) {
            is PasswordlessRequests.RefusedException -> error.message
            is HttpException -> try {
                com.google.gson.JsonParser.parseString(error.response()?.errorBody()?.string().orEmpty())
                    .asJsonObject.get("message")?.asString
            } catch (e: RuntimeException) {
                null
            }
            else -> null
        }
        return serviceMessage ?: context.getString(com.bp.mobile.bpme.aus.R.string.check_email_send_failed)
    }
}
