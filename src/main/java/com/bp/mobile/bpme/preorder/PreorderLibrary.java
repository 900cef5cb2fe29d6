/*
 * Connects the preorder feature to the library framework. onCreate registers the instance with the
 * component registry. isEnabled installs the preorder component in the service locator. The menu
 * handler records an analytics event, then shows the preorder fragment. onLoad does nothing.
 */
package com.bp.mobile.bpme.preorder;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import android.view.MenuItem;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;
import com.bp.mobile.bpme.commonlibrary.utils.analytics.AnalyticsTracker;
import com.bp.mobile.bpme.preorder.ui.PreorderFragment;

public class PreorderLibrary extends BaseLibrary implements MenuActionHandler {
    private static final String libraryName = PreorderLibrary.class.getName();

    @Override
    public boolean isEnabled() {
        // The setter's return value is ignored; this library always reports itself enabled once
        // the component is installed.
        ServiceLocator.getInstance().setPreorderComponent(PreorderComponent.getInstance());
        return true;
    }

    @Override
    public void onLoad(Context context) {
        // No-op.
    }

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        // Only the preorder menu item is handled; the fragment is built with the caller's context,
        // and any other item returns false.
        if (menuItem.getItemId() == R.id.preorder_navigation_menu_item) {
            AnalyticsTracker.trackEvent("preorder_launch", context);
            ServiceLocator.getInstance().getNavigationManager()
                    .showFragment(PreorderFragment.newInstance(context), true, R.drawable.gradient_background);
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return libraryName;
    }
}
