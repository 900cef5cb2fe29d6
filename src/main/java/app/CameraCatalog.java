/*
 * Contract for a source of cameras: a Factory builds it from a context, thread settings and camera
 * chooser, and it then lists camera ids and opens a handle by id.
 */
package app;

import android.content.Context;

import java.util.Set;

public interface CameraCatalog {

    public interface Factory {
        CameraCatalog create(Context context, ThreadSettings threadSettings, CameraChooser cameraChooser) throws androidx.camera.core.InitializationException;
    }

    Object getPlatformManager();

    Set<String> getCameraIds();

    CameraHandle getCamera(String cameraId) throws androidx.camera.core.CameraUnavailableException;
}
