package shared

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.commonlibrary.ui.widget.ViewWithPopupMenu

/** A tap on a field with a popup menu: its menu opens, and the item picked goes to [listener]. */
class PopupMenuClickListener(
    private val field: ViewWithPopupMenu,
    private val listener: PopupMenuCallbacks.Listener,
    private val activity: FragmentActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        PopupMenu(activity, view).apply {
            field.setupMenu(activity, menu)
            setOnMenuItemClickListener { listener.onMenuItemSelected(it) }
        }.show()
    }
}
