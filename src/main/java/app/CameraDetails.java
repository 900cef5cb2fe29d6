/*
 * Camera properties extended with the camera id, facing, workarounds, and capture listeners that
 * run on a given executor.
 */
package app;

public interface CameraDetails extends CameraProperties {
    WorkaroundSet getWorkarounds();

    void addCaptureListener(java.util.concurrent.Executor executor, CaptureListener captureListener);

    void removeCaptureListener(CaptureListener captureListener);

    String getCameraId();

    Integer getFacing();
}
