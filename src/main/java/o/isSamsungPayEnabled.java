/*
 * Groups a lifecycle observer, a configuration cache and a concurrent map from
 * PreferredPaymentMethodsClient keys to setOnSystemUiVisibilityChangeListener values. Both
 * constructor arguments must be non-null.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class isSamsungPayEnabled {
    public final ConfigurationCache cache;
    public final ConcurrentHashMap<PreferredPaymentMethodsClient, setOnSystemUiVisibilityChangeListener> entries;
    public final PayPalLifecycleObserver observer;

    public isSamsungPayEnabled(PayPalLifecycleObserver payPalLifecycleObserver, ConfigurationCache configurationCache) {
        AnalyticsDatabase_Impl.checkNotNull(payPalLifecycleObserver, "");
        AnalyticsDatabase_Impl.checkNotNull(configurationCache, "");
        this.observer = payPalLifecycleObserver;
        this.cache = configurationCache;
        // Starts empty. Being a ConcurrentHashMap, it can be shared across threads and rejects
        // null keys and values.
        this.entries = new ConcurrentHashMap<>();
    }
}
