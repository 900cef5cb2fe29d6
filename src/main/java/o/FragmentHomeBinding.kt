/*
 * View binding for fragment_home, wrapping the inflated root FrameLayout.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.bp.mobile.bpme.aus.R

/** The view binding of layout fragment_home (the view-binding home, o/LocationPermissionFragment.kt). */
class FragmentHomeBinding private constructor(private val rootView: FrameLayout) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout's root must be a FrameLayout or the cast throws; when attachToParent is true,
         * inflate returns the parent, which must then be one.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent) as FrameLayout)
    }
}
