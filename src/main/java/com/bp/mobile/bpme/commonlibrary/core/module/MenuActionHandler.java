package com.bp.mobile.bpme.commonlibrary.core.module;

import android.content.Context;
import android.view.MenuItem;

/** Handles a navigation menu selection; returns true when it consumed the item. */
public interface MenuActionHandler {

    boolean onMenuItemSelected(Context context, MenuItem menuItem);
}
