/*
 * Keeps the car wash and carbon switches on one lazily created shared instance; both read false
 * until a setter runs.
 */
package com.bp.mobile.bpme.commonlibrary.feature.flags;

/** The features the libraries switch on or off when they load. */
public final class FeatureFlags {

    private static FeatureFlags instance;

    private boolean carWashEnabled;
    private boolean carbonEnabled;

    /**
     * Synchronized so racing first calls still create a single instance; the getters and setters
     * are not synchronized.
     */
    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    public boolean isCarWashEnabled() {
        return carWashEnabled;
    }

    public void setCarWashEnabled(boolean carWashEnabled) {
        this.carWashEnabled = carWashEnabled;
    }

    public boolean isCarbonEnabled() {
        return carbonEnabled;
    }

    public void setCarbonEnabled(boolean carbonEnabled) {
        this.carbonEnabled = carbonEnabled;
    }
}
