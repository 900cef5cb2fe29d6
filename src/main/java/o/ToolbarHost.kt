package o

import android.view.View

/**
 * An activity that sets its app bar up for the web screens (o/AttachmentFragment.java calls it read,
 * o/CardinalWebFragment.java and o/VirtualAssistantFragment.kt setupToolbar): title, navigation icon
 * and its click, background, and a layout of its own (0: none).
 */
interface ToolbarHost {
    fun setupToolbar(title: String?, iconResId: Int, backgroundResId: Int, navigationClick: View.OnClickListener?, layoutResId: Int)

    fun read(title: String?, iconResId: Int, backgroundResId: Int, navigationClick: View.OnClickListener?, layoutResId: Int) =
        setupToolbar(title, iconResId, backgroundResId, navigationClick, layoutResId)
}

/** A screen that goes back itself (its app bar's back icon), or what the main screen does on back while a screen handles it. */
fun interface BackHandler {
    fun goBack()
}
