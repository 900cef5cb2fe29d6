/*
 * Runnable that holds a frame id and an LDFailure; its run method is empty, so executing it has no
 * effect.
 */
package o;

import com.launchdarkly.sdk.android.LDFailure;

public final class EnrollmentState implements Runnable {
    private VersionId frameId;
    private LDFailure failureControl;

    public EnrollmentState(VersionId frameId, LDFailure failureControl) {
        this.frameId = frameId;
        this.failureControl = failureControl;
    }

    @Override
    public final void run() {
    }
}
