package com.bp.mobile.bpme.payforfuellibrary.ui.features.loading.carwash;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.feature.strategy.FeatureLoadingStrategy;
import com.bp.mobile.bpme.commonlibrary.feature.strategy.StaticFeatureStrategy;

/** Makes the strategy that says whether the feature is on, from the strategy type the resources name. */
public final class CarWashStrategyFactory {

    public FeatureLoadingStrategy create(String strategyType, Context context) {
        return new StaticFeatureStrategy(strategyType);
    }
}
