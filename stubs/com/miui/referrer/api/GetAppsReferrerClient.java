// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer, not served), which the AppsFlyer SDK
// loads at init: there is no GetApps store here, so a connection reports the feature as not supported.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {

    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service is not connected");
    }

    public void endConnection() {
    }
}
