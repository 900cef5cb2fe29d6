package o

import android.content.Context
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.AppNavigator
import app.HostActivity
import app.TransitionType
import com.bp.mobile.bpme.aus.R

/** The sign-in's session steps that the login page's client and the updated terms screen call. */
object AndroidJsonObject {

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

    /**
     * The terms screen's "log out": once confirmed, the stored session ends and the landing page shows.
     */
    fun showLogoutDialog(context: Context, fragmentManager: FragmentManager, isFromSettings: Boolean) {
        AlertDialog.Builder(context)
            .setTitle(R.string.logout_dialog_title)
            .setMessage(R.string.logout_dialog_message)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.logout_dialog_confirm) { dialog, _ ->
                dialog.dismiss()
                signOut(context, fragmentManager)
            }
            .show()
    }

    private fun signOut(context: Context, fragmentManager: FragmentManager) {
        if (AppSession.instance == null) AppSession.instance = AppSession()
        AppSession.instance.authApi.signOut(context)
        context.getAppPreferences().edit().remove("user_info").remove("user_id").apply()
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        (context as? HostActivity)?.showFragment(
            AppNavigator.getInstance().screenFactory.createLandingPageFragment(), false, true, TransitionType.NONE
        )
    }
}
