package o

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** The app's dialogs that several screens show. */
class AppDialogs {

    /**
     * The logout dialog (Settings' sign-out button, with [isFromSettings] true), worded for the
     * signed-in user as stored under "user_info": a user with a mobile number that is not verified
     * is asked to verify it first; one who signs in with codes has no password.
     */
    fun read(context: Context, fragmentManager: FragmentManager, isFromSettings: Boolean) {
        val userInfo = try {
            Gson().fromJson(context.getAppPreferences().getString("user_info", null), BPmeUserInfo::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: BPmeUserInfo()
        val hasPhoneNumber = !userInfo.phoneNumber.isNullOrEmpty()
        LogoutWithVerifyPhoneDialogFragment.newInstance(
            !userInfo.hasOTPSet,
            isFromSettings,
            hasPhoneNumber && !userInfo.isPhoneVerified,
            userInfo.isPhoneVerified,
            userInfo.emailVerified
        ).show(fragmentManager, LogoutWithVerifyPhoneDialogFragment.TAG)
    }
}
