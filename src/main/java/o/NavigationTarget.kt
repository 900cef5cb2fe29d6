package o

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.BaseNavigationActivity
import app.HostActivity

/** The activity the navigators show screens in: the shared current activity, while it is held. */
internal object NavigationTarget {

    fun activity(): Activity? = ActivityHolder.instance?.activityRef?.get()

    fun host(): HostActivity? = activity() as? HostActivity

    fun fragmentActivity(): FragmentActivity? = activity() as? FragmentActivity

    /** Selects a bottom navigation tab of the main screen, as a tap on it would. */
    fun selectTab(itemId: Int) {
        (activity() as? BaseNavigationActivity)?.navigationView?.selectedItemId = itemId
    }
}
