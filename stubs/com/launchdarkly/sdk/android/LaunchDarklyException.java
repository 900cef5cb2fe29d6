// Stand-in for LaunchDarkly's Android client (not served): the exception its client calls throw.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {

    public LaunchDarklyException(String message) {
        super(message);
    }
}
