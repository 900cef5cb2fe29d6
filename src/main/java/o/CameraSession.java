/*
 * Declares the operations a camera capture session exposes: submitting single or burst capture
 * requests, stopping bursts or repeating requests, aborting captures, and closing. It also gives
 * access to the device, settings and callback the session is tied to.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;

public interface CameraSession {
    int capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    int captureBurst(List<CaptureRequest> list, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    void close();

    Callback getCallback();

    CameraDevice getDevice();

    SessionSettings getSettings();

    void stopBurst() throws CameraAccessException;

    void stopRepeating();

    Session<Void> finalizeOutput();

    void abortCaptures() throws CameraAccessException;

    /**
     * Lifecycle listener whose methods all have empty bodies, so a subclass overrides only the
     * events it needs. Each event passes the session it concerns.
     */
    abstract class Callback {
        void onActive(CameraSession session) {
        }

        void onConfigureFailed(CameraSession session) {
        }

        void onConfigured(CameraSession session) {
        }

        void onIdle(CameraSession session) {
        }

        void onSessionFinished(CameraSession session) {
        }

        public void onClosed(CameraSession session) {
        }

        public void onReady(CameraSession session) {
        }

        /**
         * Unlike the other events, this one also carries the surface that was prepared.
         */
        void onSurfacePrepared(CameraSession session, Surface surface) {
        }
    }
}
