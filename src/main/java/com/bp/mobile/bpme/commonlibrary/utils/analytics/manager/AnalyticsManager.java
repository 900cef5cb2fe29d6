package com.bp.mobile.bpme.commonlibrary.utils.analytics.manager;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.log.Logger;

import java.util.Map;

/** The libraries' analytics of pay-for-fuel transactions (in the log), while the user lets the app record their activity. */
public final class AnalyticsManager {
    private static AnalyticsManager instance;

    private AnalyticsManager() {
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** A transaction whose events could not be read: the server's status code and the cached transaction. */
    public void trackTransactionError(Context context, String statusCode, Map<String, String> transactionInfo) {
        if (!app.TrackingChoice.isOn()) {
            return;
        }
        Logger.debug("AnalyticsManager", "transaction_error " + statusCode + " " + transactionInfo);
    }
}
