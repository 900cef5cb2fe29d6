/*
 * Popup menu listener that copies the selected item's title into the fragment's car usage field.
 * It returns false after every selection.
 */
package o;

import android.view.MenuItem;

public final class CarUsageMenuListener implements PopupMenuHelper.MenuItemListener {
    private AboutYouFragment fragment;

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        this.fragment.carUsageEdt.setText(menuItem.getTitle());
        return false;
    }

    public CarUsageMenuListener(AboutYouFragment fragment) {
        this.fragment = fragment;
    }
}
