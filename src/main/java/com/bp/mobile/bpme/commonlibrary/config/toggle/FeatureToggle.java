/*
 * A single yes-or-no switch that implementers answer through isEnabled.
 */
package com.bp.mobile.bpme.commonlibrary.config.toggle;

public interface FeatureToggle {

    boolean isEnabled();
}
