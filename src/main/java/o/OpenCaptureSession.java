/*
 * Holds an OPENED camera session with a fixed copy of its capture requests, plus volatile state
 * and closed fields that start as null and false.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OpenCaptureSession {

    volatile CaptureState state = null;

    private final CameraSession captureSession;

    private final List<CaptureConfig> cameraRequests;

    volatile boolean closed = false;

    public OpenCaptureSession(CameraSession cameraSession, List<CaptureConfig> list) {
        // Construction is allowed only on an OPENED session; otherwise the exception message names
        // the current state.
        if (!(cameraSession.state == CameraSession.State.OPENED)) {
            String valueOf = String.valueOf(cameraSession.state);
            StringBuilder sb = new StringBuilder();
            sb.append("CaptureSession state must be OPENED. Current state:");
            sb.append(valueOf);
            throw new IllegalArgumentException(sb.toString());
        }
        this.captureSession = cameraSession;
        // The list is copied and then wrapped, so later changes to the caller's list do not show
        // here and this view cannot be modified.
        this.cameraRequests = Collections.unmodifiableList(new ArrayList(list));
    }
}
