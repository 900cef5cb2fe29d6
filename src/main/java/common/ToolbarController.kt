package common

import app.FlowHost
import o.ActivityHolder

/** The main screen's toolbar as the web page screens set it up (the current activity's, app.FlowHost). */
class ToolbarController {

    val toolbar = Toolbar()

    class Toolbar {
        /**
         * The toolbar shows [title], [navigationIcon] and [background]; a tap on the icon runs [onNavigation]
         * (by default the screen closes). [menu] names a menu the screen adds to the toolbar; 0 for none.
         */
        @JvmOverloads
        fun setup(title: String, navigationIcon: Int, background: Int, onNavigation: (() -> Unit)? = null, menu: Int = 0) {
            val host = ActivityHolder.instance?.activityRef?.get() as? FlowHost ?: return
            host.setupToolbar(title, navigationIcon, background)
            onNavigation?.let { host.setOnNavigationClicked(it) }
        }
    }

    companion object {
        @JvmField
        var instance: ToolbarController? = null
    }
}
