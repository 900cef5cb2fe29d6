package com.bp.mobile.bpme.commonlibrary.feature.strategy;

/** Works out whether a feature is on. */
public interface FeatureLoadingStrategy {

    boolean load();
}
