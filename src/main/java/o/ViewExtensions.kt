package o

import android.view.View
import androidx.fragment.app.Fragment

/** Shows a shadow under the toolbar area by raising this view to [elevation] px (0 removes it). */
fun View.setToolbarShadow(elevation: Float) {
    this.elevation = elevation
}

/** Lets touches reach this fragment's views, or stops them. */
fun Fragment.setTouchEventsEnabled(enabled: Boolean) {
    view?.isEnabled = enabled
}
