// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer, not served), which the AppsFlyer SDK
// loads at init: there is no GetApps store here, so a connection reports the feature as not supported.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
