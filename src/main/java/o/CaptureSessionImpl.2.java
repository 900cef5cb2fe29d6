/*
 * Wraps a CameraCaptureSession for the base class and routes burst captures and repeating requests
 * to the session's executor-based methods, captureBurstRequests and setSingleRepeatingRequest, so
 * capture callbacks run on the supplied executor.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

class CaptureSessionImpl extends CameraCaptureSessionBase {
    CaptureSessionImpl(CameraCaptureSession captureSession) {
        super(captureSession, null);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // Returns the capture sequence id that the camera framework gives the burst.
        return session.captureBurstRequests(requests, executor, callback);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // Replaces any current repeating request and returns its sequence id.
        return session.setSingleRepeatingRequest(request, executor, callback);
    }
}
