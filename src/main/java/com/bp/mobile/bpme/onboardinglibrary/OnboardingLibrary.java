/*
 * Onboarding module that also handles menu selections: isAvailable passes the OnboardingState
 * singleton to ServiceLocator and returns that call's result, onCreate registers with
 * ComponentRegistry, and a selected sign-out item triggers the session manager's signOut.
 */
package com.bp.mobile.bpme.onboardinglibrary;

import android.content.Context;
import android.view.MenuItem;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.module.LibraryModule;
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;

public class OnboardingLibrary extends BaseLibrary implements LibraryModule , MenuActionHandler {

    private static final String className = OnboardingLibrary.class.getName();

    @Override
    public boolean isAvailable() {
        return ServiceLocator.getInstance().setOnboardingState(OnboardingState.getInstance());
    }

    @Override
    public String getName() {
        return OnboardingLibrary.className;
    }

    @Override
    public boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        // Only the sign-out item id is handled, and the context is unused.
        if (menuItem.getItemId() == MenuIds.sign_out_navigation_menu_item) {
            ServiceLocator.getInstance().getSessionManager().signOut();
            // True reports the item as consumed, while any other item falls through to false.
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }

    @Override
    public void attachContext(Context baseContext) {
    }
}
