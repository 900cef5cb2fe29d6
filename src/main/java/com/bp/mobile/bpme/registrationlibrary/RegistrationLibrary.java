/*
 * Connects registration to the library framework. It registers itself on creation, installs the
 * registration component in the service locator and uses that setter's result as its enabled
 * state. Its only menu action is sign-out, which is delegated to the locator's user manager.
 * onLoad does nothing.
 */
package com.bp.mobile.bpme.registrationlibrary;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import android.view.MenuItem;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.module.LibraryModule;
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;

public class RegistrationLibrary extends BaseLibrary implements LibraryModule, MenuActionHandler {

    private static final String libraryName = RegistrationLibrary.class.getName();

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ServiceLocator.getInstance().setRegistrationComponent(RegistrationComponent.getInstance());
    }

    @Override
    public boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        // Sign-out is the only item this library handles; unlike the other menu handlers, it
        // records no analytics event before acting.
        if (menuItem.getItemId() == R.id.sign_out_navigation_menu_item) {
            ServiceLocator.getInstance().getUserManager().signOut();
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return libraryName;
    }

    @Override
    public void onLoad(Context context) { /* Noop */ }
}
