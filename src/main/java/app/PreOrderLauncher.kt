package app

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry

/**
 * Opens the pre-order flow from the bottom navigation's pre-order item: the pre-order library plug-in takes it as its
 * own menu item (`preorder_navigation_menu_item`).
 */
class PreOrderLauncher {

    companion object {
        @JvmField
        var instance: PreOrderLauncher? = null

        @JvmStatic
        fun launch(context: Context, menuItem: MenuItem) {
            val preorderItem = MenuBuilder(context).add(Menu.NONE, R.id.preorder_navigation_menu_item, Menu.NONE, menuItem.title)
            for (handler in ComponentRegistry.getInstance().menuActionHandlers) {
                if (handler.onMenuItemSelected(context, preorderItem)) {
                    return
                }
            }
        }
    }
}
