// Stand-in for LaunchDarkly's Android client (not served): the listener told when a flag's value changes.
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
