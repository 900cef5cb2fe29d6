package com.bp.mobile.bpme.commonlibrary.feature.strategy;

/** Strategy type "enabled" or "disabled": the feature's state is fixed by the build's resources. */
public final class StaticFeatureStrategy implements FeatureLoadingStrategy {

    public static final String ENABLED = "enabled";

    private final String type;

    public StaticFeatureStrategy(String type) {
        this.type = type;
    }

    @Override
    public boolean load() {
        return ENABLED.equals(type);
    }
}
