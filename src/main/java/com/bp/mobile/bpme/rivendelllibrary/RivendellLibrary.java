/*
 * Connects the offers and rewards feature to the library framework. It registers itself on
 * creation and installs its component in the service locator, using the setter's result as its
 * enabled state. Selecting the offers menu item opens rewards through the locator's rewards
 * manager and records analytics and attribution events. onLoad does nothing.
 */
package com.bp.mobile.bpme.rivendelllibrary;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import android.view.MenuItem;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;
import com.bp.mobile.bpme.commonlibrary.utils.analytics.AnalyticsTracker;
import com.bp.mobile.bpme.commonlibrary.utils.tracking.dispatch.EventDispatcher;
import com.bp.mobile.bpme.commonlibrary.utils.tracking.events.OffersMenuEvent;

public class RivendellLibrary extends BaseLibrary implements MenuActionHandler {

    private static final String libraryName = RivendellLibrary.class.getName();

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ServiceLocator.getInstance().setRivendellComponent(RivendellComponent.getInstance());
    }

    @Override
    public boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        // The offers event is dispatched before the rewards manager null check. When no manager is
        // registered, the event still fires but the method returns false and the item stays
        // unhandled.
        if (menuItem.getItemId() == R.id.offers_navigation_menu_item) {
            EventDispatcher.dispatch(context, new OffersMenuEvent());
            if (ServiceLocator.getInstance().getRewardsManager() != null) {
                ServiceLocator.getInstance().getRewardsManager().openRewards(context);
                // Analytics and attribution are recorded only after openRewards has been called,
                // so they are skipped when there is no rewards manager.
                AnalyticsTracker.trackEvent("my_rewards", context);
                com.bp.mobile.bpme.commonlibrary.utils.attribution.tracking.AttributionTracker
                        .trackEvent("af_rewards", context, true);
                return true;
            }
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
