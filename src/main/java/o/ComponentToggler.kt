/*
 * Enables or disables one of the app's own components at runtime through
 * PackageManager.setComponentEnabledSetting. DONT_KILL_APP keeps the running process alive while
 * the setting changes.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object ComponentToggler {

    /**
     * Runs once, on the first use of the object, before any toggle call.
     */
    init {
        showMessageCenter.IconCompatParcelizer("PackageManagerHelper")
    }

    @JvmStatic
    fun toggle(context: Context, clazz: Class<*>, doToggle: Boolean) {
        try {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, clazz.name),
                if (doToggle) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            // Logger, class name and error array are fetched but not used
            showMessageCenter.RemoteActionCompatParcelizer()
            clazz.name
        } catch (e: Exception) {
            // Any Exception thrown by the package manager is caught here and does not reach the
            // caller, so a failed toggle leaves the component in its previous state.
            showMessageCenter.RemoteActionCompatParcelizer()
            clazz.name
            arrayOf<Throwable>(e)
        }
    }
}
