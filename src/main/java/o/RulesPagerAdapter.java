/*
 * Backs a ViewPager with one page per SignalConstants entry. It inflates each entry's layoutRes
 * into the container when a page is created and removes that view when the page is destroyed. The
 * inflated root must be a ViewGroup, and the page key is the view itself, which isViewFromObject
 * compares by identity.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class RulesPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;

    public RulesPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(
                SignalConstants.values()[i].layoutRes, viewGroup, false);
        AnalyticsDatabase_Impl.checkNotNull(inflate);
        ViewGroup viewGroup2 = (ViewGroup) inflate;
        viewGroup.addView((View) viewGroup2);
        return viewGroup2;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return SignalConstants.values().length;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) "";
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
