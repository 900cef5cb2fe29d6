package app

import android.content.Context
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView.InfiniteCyclingRecyclerView
import shared.CarouselItem

// What the unlocking-pump screen (app/UnlockingPumpFragment.kt) calls, under its names.

/** The main screen as the pay-for-fuel screens drive it: the shared navigator of o/NavigationHolder.kt. */
class PayForFuelHost {
    private val navigator: o.MainScreenNavigator
        get() {
            if (o.NavigationHolder.instance == null) o.NavigationHolder.instance = o.NavigationHolder()
            return o.NavigationHolder.instance!!.navigator
        }

    fun setCloseAction(action: (() -> Unit)?) = navigator.setCloseListener(action)

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) =
        navigator.openFragment(fragment, addToBackStack, replace, transition)

    fun setToolbar(title: String, background: Int) = navigator.setHeader(title, background)

    fun isActive(): Boolean = navigator.isActive()
}

/** Whether a session is stored the way sign-in stores it. */
class LoginChecker {
    fun isLoggedIn(context: Context): Boolean = o.HomeScreens.isSignedIn(context)
}

/** Whether the last back press was the user's (the unlocking screen's close dialog sets it before pressing back). */
var backPressedByUser = false
    private set

fun setBackPressedByUser(byUser: Boolean) {
    backPressedByUser = byUser
}

/** Opens the help centre's contact page. */
object SupportLauncher {
    @JvmStatic
    fun launch() {
        val activity = o.NavigationTarget.activity() ?: return
        o.UriLauncher.open(android.net.Uri.parse(activity.getString(com.bp.mobile.bpme.aus.R.string.link_faq)), activity)
    }
}

/** A simple dialog with an OK button. */
object DialogHelper {
    @JvmStatic
    fun showDialog(context: Context, title: String, message: String) {
        androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Closes the dialog (`o/NoOpDialogClickListener.kt`: whichever button is pressed, the dialog only closes). */
    @JvmStatic
    fun dismiss(dialog: android.content.DialogInterface) = dialog.dismiss()
}

typealias ScreenLogger = o.ScreenLogger
typealias NetworkChecker = o.NetworkUtils
typealias LinkOpener = o.UriLauncher
typealias PayForFuelFragment = com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment

/** One step of the unlocking animation: its icon and text. */
class CyclingStep(icon: Int, text: Int) : CarouselItem(icon, text)

/** Seconds between two cards of the animation. */
val InfiniteCyclingRecyclerView.intervalSeconds: Long
    get() = cycleLength

/** Stops the animation (and its cycling subscription). */
fun InfiniteCyclingRecyclerView.stopCycling() {
    dispose()
}

/** The pump-unlocked screen, as the unlocking screen opens it (o/PumpUnlockedFragment.kt). */
object PumpUnlockedFragment {
    @JvmStatic
    fun newInstance(): androidx.fragment.app.Fragment = o.PumpUnlockedFragment.newInstance()
}
