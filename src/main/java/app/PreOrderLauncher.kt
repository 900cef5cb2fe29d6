package app

import android.content.Context
import android.view.MenuItem
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry

/** Opens the pre-order flow through the library plug-in that handles the pre-order menu item. */
class PreOrderLauncher {

    companion object {
        @JvmField
        var instance: PreOrderLauncher? = null

        @JvmStatic
        fun launch(context: Context, menuItem: MenuItem) {
            for (handler in ComponentRegistry.getInstance().menuActionHandlers) {
                if (handler.onMenuItemSelected(context, menuItem)) {
                    return
                }
            }
        }
    }
}
