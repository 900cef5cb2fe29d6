package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBody
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBodyDetails
import io.reactivex.Observable
import shared.IdpApiClient
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The sign-in's session steps that the login page's client and the updated terms screen call. */
object AndroidJsonObject {

    /** Whether the signed-in user's profile has no mobile number (`o/UserInfoInitializer.kt` keeps it from the user info). */
    var mobileNumberMissing = false

    fun setMobileNumberMissing(session: AndroidJsonObject, missing: Boolean) {
        session.mobileNumberMissing = missing
    }

    /**
     * The connection went while the login page was open: the page's half-done session (its cookies) is dropped, so
     * the next attempt starts on a fresh page.
     */
    @JvmStatic
    fun handleConnectionLost(context: Context?) {
        if (context == null) return
        CookieManager.getInstance().removeSessionCookies(null)
    }

    /**
     * The updated terms were accepted ([termsAccepted]): the sign-in goes on where it was, so the terms screen
     * ([fragment]) closes and the signed-in screen under it shows again.
     */
    fun proceed(context: Context?, fragment: Fragment, displayedFromSecurityFlow: Boolean, isPasswordlessRegistration: Boolean, termsAccepted: Boolean) {
        if (context == null || !fragment.isAdded || !termsAccepted) return
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            manager.beginTransaction().remove(fragment).commit()
        }
    }

    /** The terms screen's "log out": the app's logout dialog, worded for the stored user. */
    fun showLogoutDialog(context: Context, fragmentManager: FragmentManager, isFromSettings: Boolean) {
        AppDialogs().showLogoutDialog(context, fragmentManager, isFromSettings)
    }

    /**
     * Asks the identity service (IdPUser/Auth) to send a verification code to the number ([channel]: "sms"); the
     * service knows the caller by the request's session, so [userId] may be empty. A number an account holds is
     * refused with 409.
     */
    fun requestVerificationCode(userId: String, msisdn: String, countryCode: String, channel: String): Observable<Unit> =
        IdpApiClient.get().registrationService.updatePhoneNumber(
            UpdatePhoneNumberBody(UpdatePhoneNumberBodyDetails(channel, countryCode, PhoneNumberEncoder.encode(msisdn)))
        )
}
