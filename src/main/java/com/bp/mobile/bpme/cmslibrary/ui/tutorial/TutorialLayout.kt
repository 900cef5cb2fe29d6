/*
 * Custom view that shows a paged tutorial with dot tabs, fed by a TutorialViewModel. The
 * constructor reads XML attributes, inflates one of two layouts and keeps the matching binding.
 * Setting screenName asks the view model to load tutorials for that screen. Once observeViewModel
 * runs, each tutorials emission either reports an error for an empty item list, or tints the
 * selected dot, installs a MessagePagerAdapter and links the tab layout to the pager.
 */
package com.bp.mobile.bpme.cmslibrary.ui.tutorial

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.mvvm.MvvmCustomLayout
import com.bp.mobile.bpme.commonlibrary.ui.tutorial.HeightWrappingViewPager
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import shared.LazyViewModels
import o.MessagePagerAdapter
import shared.TextChecks
import shared.TutorialLayoutAnimatedBinding
import shared.TutorialLayoutBinding
import shared.TutorialViewModel
import shared.ViewLookup

class TutorialLayout(
    context: Context,
    attrs: AttributeSet) : MvvmCustomLayout<TutorialState, TutorialViewModel>(context, attrs) {

    private var binding: TutorialLayoutBinding? = null
    private var animatedBinding: TutorialLayoutAnimatedBinding? = null
    /**
     * Chooses which layout is inflated and which of the two bindings is filled; it is fixed after
     * construction.
     */
    private var alternate = false
    var onPrimaryColorChange : ((String) -> (Unit))? = null
    var onLoadingTutorialError : (() -> (Unit))? = null
    var withAnimation = false
    val viewModelLazy: Lazy<TutorialViewModel> =
        LazyViewModels.lazyViewModel(TutorialViewModel::class.java)
    override val viewModel: TutorialViewModel get() = viewModelLazy.value
    /**
     * Each assignment that TextChecks does not report blank starts a load with the fixed
     * screenTag, including the assignment made in init.
     */
    var screenName: String = ""
        set(value) {
            field = value
            if (!TextChecks.isBlank(value)) {
                viewModelLazy.value.loadTutorials(value, screenTag)
            }
        }

    /**
     * Declared above init so it is already set when init assigns screenName and the setter reads
     * it; declared below init, the setter would pass null.
     */
    private val screenTag = "landing_screen_cip"

    var fragmentManager: FragmentManager? = null

    init {
        val tutorialLayoutAttrs = context.obtainStyledAttributes(attrs, R.styleable.TutorialStyleable, 0, 0)

        // Falls back to a string resource when the screenName attribute is absent, and the value
        // goes through the setter above, so a load can start during construction.
        screenName = resources.getText(
            tutorialLayoutAttrs.getResourceId(
                R.styleable.TutorialStyleable_screenName,
                R.string.config_screen_application_setup_display_name_id)).toString()
        withAnimation = tutorialLayoutAttrs.getBoolean(R.styleable.TutorialStyleable_withAnimationAttr, false)
        alternate = tutorialLayoutAttrs.getBoolean(R.styleable.TutorialStyleable_alternateLayoutAttr, false)

        val layout = if (alternate) R.layout.tutorial_layout_animated else R.layout.tutorial_layout

        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // the bindings take as a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        val viewPager = ViewLookup.findChildView(view, R.id.landingPageViewPager) as HeightWrappingViewPager?
        // The tab layout is only looked up once the view pager was found
        val tabLayout = if (viewPager != null) ViewLookup.findChildView(view, R.id.tabLayout2) as TabLayout? else null

        if (viewPager == null || tabLayout == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    if (viewPager == null) {
                        view.resources.getResourceName(R.id.landingPageViewPager)
                    } else {
                        view.resources.getResourceName(R.id.tabLayout2)
                    }
                )
            )
        }

        // Only one binding is ever set; currentViewPager and currentTabLayout pick it by the same
        // flag.
        if (alternate) {
            animatedBinding = TutorialLayoutAnimatedBinding(view as ConstraintLayout, viewPager, tabLayout)
        } else {
            binding = TutorialLayoutBinding(view as ConstraintLayout, viewPager, tabLayout)
        }

        tutorialLayoutAttrs.recycle()
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        viewModelLazy.value.tutorials.observe(owner, Observer {
            // Precondition: fragmentManager must be set before the first emission arrives, or the
            // observer throws.
            if (fragmentManager == null) {
                throw IllegalStateException("Cannot update tutorials without fragment manager!")
            }
            val items = it?.content?.items
            // An empty list counts as a load failure and skips all setup; a null list goes on and
            // reaches the adapter as null.
            if (items != null && items.isEmpty()) {
                this.onLoadingTutorialError?.invoke()
                return@Observer
            }
            (it?.primaryColor)?.let { selectedColor ->
                if (selectedColor.isNotEmpty()) {
                    val colorStateList = ContextCompat.getDrawable(
                        context,
                        R.drawable.tutorial_selected_dot
                    )!!
                    val wrappedDrawable = DrawableCompat.wrap(
                        colorStateList
                    )
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        Color.parseColor(selectedColor)
                    )
                    currentTabLayout()?.apply {
                        // Cleared first so repeated emissions do not stack listeners that each
                        // hold an older tint.
                        clearOnTabSelectedListeners()
                        addOnTabSelectedListener(
                            TabSelectionListener(
                                wrappedDrawable,
                                this
                            )
                        )
                    }
                }
                // Called whenever primaryColor is non-null, even when it is empty.
                onPrimaryColorChange?.invoke(selectedColor)
            }

            // A new adapter is built on every emission, and withAnimation is read at that moment.
            fragmentManager?.let { fm ->
                currentViewPager()?.adapter =
                    MessagePagerAdapter(items, it?.primaryColor, fm).apply {
                        landingPageAnimation = this@TutorialLayout.withAnimation
                    }
                // With autoRefresh set to true, the tabs stay in step when the adapter's data
                // changes.
                currentTabLayout()?.setupWithViewPager(currentViewPager(), true)
            }
        })

        if (!TextChecks.isBlank("")) {
            viewModelLazy.value.loadTutorials("", screenTag)
        }
    }

    private fun currentViewPager(): HeightWrappingViewPager? {
        return if (alternate) {
            animatedBinding?.viewPager
        } else {
            binding?.viewPager
        }
    }

    private fun currentTabLayout(): TabLayout? {
        return if (alternate) {
            animatedBinding?.tabLayout
        } else {
            binding?.tabLayout
        }
    }

    /**
     * Swaps tab backgrounds so the chosen tab shows the tinted dot; every selected tab shares the
     * one drawable, while each unselected tab gets a fresh default dot.
     */
    class TabSelectionListener(private val selectedDrawable: Drawable, private val tabLayout: TabLayout) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.view?.background =
                ContextCompat.getDrawable(
                    tabLayout.context,
                    R.drawable.tutorial_default_dot
                )
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.background = selectedDrawable
        }
    }
}
