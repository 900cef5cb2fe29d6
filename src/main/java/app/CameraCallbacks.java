/*
 * Static helpers that each forward one call unchanged to a camera2 availability callback, session
 * callback, capture callback or camera device. Each call sits in its own nested class, and none of
 * them holds state.
 */
package app;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CameraCallbacks {
    public static class PriorityHelper {
        public static void prioritiesChanged(CameraManager.AvailabilityCallback availabilityCallback) {
            // Tells the availability callback that camera access priorities changed.
            availabilityCallback.onCameraAccessPrioritiesChanged();
        }
    }

    public static class QueueEmptyHelper {
        public static void queueEmpty(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession cameraCaptureSession) {
            stateCallback.onCaptureQueueEmpty(cameraCaptureSession);
        }
    }

    public static class LostBufferHelper {
        /**
         * j is passed unchanged as the frame number of the capture whose buffer for surface was
         * lost.
         */
        public static void bufferLost(CameraCaptureSession.CaptureCallback captureCallback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long j) {
            captureCallback.onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, j);
        }
    }

    public static class PrepareHelper {
        public static void prepared(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession cameraCaptureSession, Surface surface) {
            stateCallback.onSurfacePrepared(cameraCaptureSession, surface);
        }
    }

    public static class CloseHelper {
        public static void close(CameraDevice cameraDevice) {
            // Releases the camera device; what happens afterwards is decided by the camera
            // framework.
            cameraDevice.close();
        }
    }
}
