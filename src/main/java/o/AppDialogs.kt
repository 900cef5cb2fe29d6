package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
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
    fun showLogoutDialog(context: Context, fragmentManager: FragmentManager, isFromSettings: Boolean) {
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

    /** The ways the user can give feedback, as the settings screen lists them. */
    fun getFeedbackOptions(context: Context): Array<String> =
        context.resources.getStringArray(R.array.feedback_options)

    /** A message with an OK button, in the current activity ([cancelable]: it may also be dismissed without OK). */
    fun showMessage(title: String, message: String, cancelable: Boolean) {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        android.app.AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
