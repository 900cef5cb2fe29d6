package shared

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.mobile.bpme.commonlibrary.ui.tutorial.HeightWrappingViewPager
import com.google.android.material.tabs.TabLayout

/** View models created on first use. */
object LazyViewModels {
    @JvmStatic
    fun <T : Any> lazyViewModel(type: Class<T>): Lazy<T> = lazy { type.getDeclaredConstructor().newInstance() }
}

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}

object ViewLookup {
    /** The view with [id] in [root]'s hierarchy, or null. */
    @JvmStatic
    fun findChildView(root: View, id: Int): View? = root.findViewById(id)
}

/** The views of layout tutorial_layout. */
class TutorialLayoutBinding(val root: ConstraintLayout, val viewPager: HeightWrappingViewPager, val tabLayout: TabLayout)

/** The views of layout tutorial_layout_animated. */
class TutorialLayoutAnimatedBinding(val root: ConstraintLayout, val viewPager: HeightWrappingViewPager, val tabLayout: TabLayout)
