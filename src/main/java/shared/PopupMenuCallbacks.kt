package shared

import android.view.MenuItem

/** The popup menus of the app's fields (ViewWithPopupMenu). */
interface PopupMenuCallbacks {
    /** Told which item of a field's menu was picked. */
    interface Listener {
        fun onMenuItemSelected(menuItem: MenuItem): Boolean
    }
}
