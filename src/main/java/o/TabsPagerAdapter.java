/*
 * Serves pager pages from two parallel package-visible lists that this class never fills itself:
 * fragments sets the page count, and titles is read by the same index.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class TabsPagerAdapter extends PagerAdapterBase {
    final ArrayList<Fragment> fragments = new ArrayList<>();
    final ArrayList<String> titles = new ArrayList<>();

    public TabsPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public final Fragment getItem(final int position) {
        final Object item = this.fragments.get(position);
        return (Fragment) item;
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        // titles must be at least as long as fragments, otherwise a page the count allows throws
        // IndexOutOfBoundsException here.
        final Object title = this.titles.get(position);
        return (CharSequence) title;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
