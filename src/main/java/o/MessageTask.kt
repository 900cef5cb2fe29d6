/*
 * Runs later to set the toolbar title to a message for a ToolbarFragment, choosing the navigation
 * icon and action from the fragment's flags. It does nothing if the fragment is no longer added or
 * the message is null or empty. It creates the shared ToolbarManager on first use.
 */
package o

import android.text.TextUtils
import com.bp.mobile.bpme.aus.R

class MessageTask(
    private val fragment: ToolbarFragment,
    private val message: String?
) : Runnable {

    override fun run() {
        // Checked when the task runs, since the fragment can be removed between posting and
        // running.
        if (!fragment.isAdded ||
            TextUtils.isEmpty(
                message
            )
        ) return

        // showCloseButton wins over showBackButton. With neither flag set, the menu icon is used
        // without an action callback.
        if (fragment.showCloseButton) {
            (if (ToolbarManager.instance != null) ToolbarManager.instance else ToolbarManager().also {
                ToolbarManager.instance = it
            }).toolbar.setupWithAction(
                message,
                R.drawable.ic_close, R.drawable.gradient_background,
                CloseActionCallback(fragment), 0
            )
        } else if (fragment.showBackButton) {
            (if (ToolbarManager.instance != null) ToolbarManager.instance else ToolbarManager().also {
                ToolbarManager.instance = it
            })
                .toolbar.setupWithAction(
                    message,
                    R.drawable.ic_back, R.drawable.gradient_background,
                    BackActionCallback(fragment), 0
                )
        } else {
            (if (ToolbarManager.instance != null) ToolbarManager.instance else ToolbarManager().also {
                ToolbarManager.instance = it
            }).toolbar.setup(
                message, R.drawable.ic_menu_grey,
                R.drawable.gradient_background
            )
        }

        if (message == fragment.getString(2131887879)
            || message == fragment.getString(2131887419)
            || message == fragment.getString(2131887425)
        ) {
        }
    }
}
