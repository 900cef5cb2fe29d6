package app;

import com.launchdarkly.sdk.LDValue;

/** The features that the market's configuration turns on, read from LaunchDarkly. Created lazily by its callers. */
public final class FeatureConfigManager {
    public static FeatureConfigManager instance;

    public final Flags flags = new Flags();

    public static FeatureConfigManager instance() {
        if (instance == null) {
            instance = new FeatureConfigManager();
        }
        return instance;
    }

    public static final class Flags {
        /** The account's past purchases (enable-past-purchases, on unless LaunchDarkly says otherwise). */
        public boolean isPastPurchasesEnabled() {
            return flag("enable-past-purchases");
        }

        /** A purchase opens its receipt's details (enable-receipt-details, on unless LaunchDarkly says otherwise). */
        public boolean isReceiptDetailsEnabled() {
            return flag("enable-receipt-details");
        }

        private static boolean flag(String key) {
            try {
                return FeatureFlagClient.getInstance().evaluate(key, LDValue.of(true), false).getValue().booleanValue();
            } catch (RuntimeException e) {
                return true;
            }
        }
    }
}
