package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bp.mobile.bpme.commonlibrary.ui.tutorial.HeightWrappingViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * getRoot() returns the root layout. The pager and tab layout are public so callers can bind pages
 * and tabs directly.
 */
public final class TutorialViewHolder implements androidx.viewbinding.ViewBinding
{
    private final ConstraintLayout rootView;
    public final HeightWrappingViewPager pager;
    public final TabLayout tabLayout;
    
    public TutorialViewHolder(final ConstraintLayout rootView, final HeightWrappingViewPager pager, final TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
