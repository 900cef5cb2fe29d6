/*
 * Connects the pay-for-fuel feature to the app's library framework. onCreate registers the
 * instance with the component registry. isEnabled hands the component to the service locator and
 * returns whatever that setter returns. The menu handler opens the pay-for-fuel screen. onLoad
 * resolves the carbon and car-wash flags: for each, a strategy type string read from resources
 * picks a factory-built loading strategy, its load() result goes into a FeatureToggle, and the
 * toggle's state is stored in the shared FeatureFlags singleton, where other code reads it.
 */
package com.bp.mobile.bpme.payforfuellibrary;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import android.view.MenuItem;

import com.bp.mobile.bpme.commonlibrary.BaseLibrary;
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator;
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler;
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry;
import com.bp.mobile.bpme.commonlibrary.feature.flags.FeatureFlags;
import com.bp.mobile.bpme.commonlibrary.feature.strategy.FeatureLoadingStrategy;
import com.bp.mobile.bpme.commonlibrary.feature.strategy.FeatureToggle;
import com.bp.mobile.bpme.commonlibrary.utils.analytics.AnalyticsTracker;
import com.bp.mobile.bpme.commonlibrary.utils.log.Logger;
import com.bp.mobile.bpme.commonlibrary.utils.tracking.dispatch.EventDispatcher;
import com.bp.mobile.bpme.commonlibrary.utils.tracking.events.PayForFuelMenuEvent;
import com.bp.mobile.bpme.payforfuellibrary.ui.features.loading.carbon.CarbonStrategyFactory;
import com.bp.mobile.bpme.payforfuellibrary.ui.features.loading.carwash.CarWashStrategyFactory;
import com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment;

public class PayForFuelLibrary extends BaseLibrary implements MenuActionHandler {

    /**
     * The fully qualified class name, returned by getName as the library's identifier.
     */
    private static final String libraryName = PayForFuelLibrary.class.getName();

    @Override
    public boolean onCreate() {
        ComponentRegistry.getInstance().register(this);
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ServiceLocator.getInstance().setPayForFuelComponent(PayForFuelComponent.getInstance());
    }

    @Override
    public boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        // Only the pay-for-fuel menu item is handled; any other item returns false and is left to
        // other handlers.
        if (menuItem.getItemId() == R.id.pay_for_fuel_navigation_menu_item) {
            // The analytics event and the dispatched menu event both fire before the fragment is
            // shown, so they are recorded even if navigation fails.
            AnalyticsTracker.trackEvent("pay_for_fuel", context);
            EventDispatcher.dispatch(context, new PayForFuelMenuEvent());
            ServiceLocator.getInstance().getNavigationManager()
                    .showFragment(PayForFuelFragment.newInstance(), true, R.drawable.gradient_background);
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return libraryName;
    }

    @Override
    public void onLoad(Context context) {
        // Both flags are written into FeatureFlags here, so code reading them before onLoad has
        // run sees whatever FeatureFlags held beforehand.
        configureCarbon(context);
        configureCarWash(context);
    }

    private void configureCarWash(Context context) {

        // The resource string chooses which loading strategy the factory builds, so behaviour can
        // differ between builds without code changes.
        String carWashLoadingStrategy =
                context.getResources().getString(R.string.car_wash_loading_strategy_type);
        FeatureLoadingStrategy carWashLoadingStrategyImpl =
                new CarWashStrategyFactory().create(carWashLoadingStrategy, context);
        FeatureToggle carWashFeature = new FeatureToggle(
                carWashLoadingStrategyImpl.load()
        );

        FeatureFlags.getInstance().setCarWashEnabled(carWashFeature.isEnabled());

        // The log reads the value back from FeatureFlags, so it shows what was actually stored
        // rather than the local toggle.
        Logger.debug("PayForFuelLibrary",
                "car wash feature enabled status: " + FeatureFlags.getInstance().isCarWashEnabled());
    }

    /**
     * Follows the same steps as configureCarWash, but for the carbon flag; being public, it can
     * also be re-run outside onLoad.
     */
    public void configureCarbon(Context context) {

        String carbonLoadingStrategy =
                context.getResources().getString(R.string.carbon_loading_strategy_type);
        FeatureLoadingStrategy carbonLoadingStrategyImpl =
                new CarbonStrategyFactory().create(carbonLoadingStrategy, context);
        FeatureToggle carbonFeature = new FeatureToggle(
                carbonLoadingStrategyImpl.load()
        );

        FeatureFlags.getInstance().setCarbonEnabled(carbonFeature.isEnabled());

        Logger.debug("PayForFuelLibrary",
                "carbon feature enabled status: " + FeatureFlags.getInstance().isCarbonEnabled());
    }
}
