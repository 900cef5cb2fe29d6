package com.bp.mobile.bpme.commonlibrary.feature.strategy;

/** A feature's on/off state as its loading strategy gave it. */
public final class FeatureToggle {

    private final boolean enabled;

    public FeatureToggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
