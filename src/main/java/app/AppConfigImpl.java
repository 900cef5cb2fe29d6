/*
 * Supplies app configuration: fixed navigation and constant values, a per-station value from
 * StationResources, a station list request built through ServiceFactory, event dispatch through
 * the ServiceLocator's handler, and two LaunchDarkly feature flags. ServiceLocator.instance and
 * ClientHolder.client are created lazily on first use and then reused. Both flag lookups fall back
 * to false when the client throws LaunchDarklyException.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import io.reactivex.Observable;

import java.util.List;

public final class AppConfigImpl implements AppConfig {
    static AppConfigImpl instance;

    AppConfigImpl() {
    }

    @Override
    public final void dispatchEvent(Boolean flag, EventContext eventContext, boolean enabled) {
        // The shared locator is created on the first call. The arguments reach the handler
        // reordered, with ScreenHost.write() first and enabled placed before flag.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        ServiceLocator.instance.handlerProvider.get().write(ScreenHost.write(), enabled, flag, eventContext);
    }

    @Override
    public final int write(Station station) {
        return StationResources.forStation(station);
    }

    @Override
    public final int getNavigationId() {
        return R.id.navigation_pre_order_or_station_finder;
    }

    @Override
    public final int write() {
        return 2130903043;
    }

    @Override
    public final int getDefaultResource() {
        return 2130903044;
    }

    @Override
    public final Observable<ApiResponse<List<Station>>> write(String first, String second, Context context) {
        if (ClientHolder.client == null) {
            ClientHolder.client = new ApiClient();
        }
        // Requests stations with second passed before first and a fixed third argument of "10".
        // The returned Observable is handed back unsubscribed.
        return ServiceFactory.create(StationApi.class, "https://stations-api.example/geome/proxy/v1/v2/").getAllStations(second, first, "10");
    }

    @Override
    public final int read() {
        return 2130903042;
    }

    @Override
    public final int getAlternateResource() {
        return 2130903057;
    }

    @Override
    public final Boolean isPartnerFeatureEnabled() {
        try {
            // Evaluates the flag with default LDValue.of(false) and returns the boolean from
            // IconCompatParcelizer(). On LaunchDarklyException it prints the stack trace and
            // answers false.
            return Boolean.valueOf(((LDValue) FeatureFlags.client().write("david-jones", LDValue.of(false), true).value).IconCompatParcelizer());
        } catch (LaunchDarklyException e) {
            e.printStackTrace();
            e.getMessage();
            return Boolean.valueOf(false);
        }
    }

    @Override
    public final boolean isStationFinderRebrandingEnabled() {
        try {
            return ((LDValue) FeatureFlags.client().write("enable-station-finder-rebranding", LDValue.of(false), true).value).IconCompatParcelizer();
        } catch (LaunchDarklyException e) {
            return false;
        }
    }
}
