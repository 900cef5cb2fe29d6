package app

import android.content.Context
import android.net.Uri
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.CodeRegisterRequest
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.CodeRequestData
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse.RegisterResponse
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import o.IdTokenClaims
import shared.IdpApiClient

/**
 * The passwordless sign-in's e-mail: the identity service (IdPUser) sends the user a link that signs them in; the
 * link comes back to the app through the sign-in's redirect (the oauth2callback host) with a code.
 */
object PasswordlessRequests {

    /** The scheme of the app's sign-in redirect. */
    const val RETURN_SCHEME = "com.example.app"

    /** Where the e-mail's link returns: the sign-in's redirect. */
    const val RETURN_APP = "$RETURN_SCHEME://${AuthNavigator.CALLBACK_HOST}"

    /** The app the e-mail is sent for. */
    const val APP_NAME = "bpme-au"

    /**
     * Asks the identity service to e-mail the passwordless link to [email]; fails when it refuses (an address it
     * does not take, an unknown user) or cannot be reached.
     */
    @JvmStatic
    fun request(email: String): Single<RegisterResponse> = Single.defer {
        val body = CodeRequestData(
            CodeRegisterRequest(
                code = "", mobileRegistration = false, phoneCountryCode = "", phoneNumber = "",
                regIdentifier = email.trim(), returnApp = RETURN_APP, apps = listOf(APP_NAME)
            )
        )
        IdpApiClient.get().registrationService.getPasswordlessRegistrationCodeResponse(body).firstOrError()
    }.map { response ->
        if (!response.success) throw RefusedException(response.message ?: "refused")
        FlowCoordinator.get().email = email.trim()
        response
    }

    /**
     * The More tab's "passwordless" item: the e-mail goes to the signed-in user's address (their ID token's), then
     * [submit] opens the "check your inbox" screen for it; with no address known [retry] opens the passwordless
     * sign-in, where the user gives it; a refused or failed request goes to [error].
     */
    @JvmStatic
    fun reRequestPasswordless(context: Context, retry: () -> Unit, submit: (String, Boolean) -> Unit, error: (Throwable) -> Unit): Disposable? {
        val email = IdTokenClaims.email(context)
        if (email.isNullOrEmpty()) {
            retry()
            return null
        }
        return request(email).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ submit(email, true) }, { error(it) })
    }

    /**
     * The oauth2callback link: when it carries a code the passwordless e-mail's link brought back, the code is kept
     * for the "check your inbox" screen, which goes on with it when it shows again. True when the link was taken.
     */
    @JvmStatic
    fun onCallback(link: Uri?): Boolean {
        if (link?.scheme != RETURN_SCHEME || link.host != AuthNavigator.CALLBACK_HOST) return false
        val code = link.getQueryParameter("code") ?: return false
        if (link.getQueryParameter("state") != STATE) return false
        FlowCoordinator.get().token = code
        return true
    }

    /** The state the identity service names the passwordless link's redirect with. */
    const val STATE = "passwordless"

    /** The identity service refused the request; [message] is its word on why. */
    class RefusedException(message: String) : Exception(message)
}
