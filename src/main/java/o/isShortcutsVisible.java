/*
 * Opens camera capture sessions on a CameraDevice, delivering callbacks through the Handler held
 * in the base class parameters. createCaptureSession checks the configuration, wraps its executor
 * and state callback, collects the output surfaces, and then picks one of three session kinds:
 * reprocessable when an input configuration is present, constrained high speed when the session
 * type is 1, and a regular session otherwise. A platform CameraAccessException is rethrown as the
 * compat exception type.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;
import java.util.Objects;

class isShortcutsVisible extends performItemAction {
    static isShortcutsVisible create(CameraDevice cameraDevice, Handler handler) {
        // The handler is wrapped in HandlerParams, the type createCaptureSession casts params back
        // to. Building an instance with any other params object would make that cast fail.
        return new isShortcutsVisible(cameraDevice, new performItemAction.HandlerParams(handler));
    }

    isShortcutsVisible(CameraDevice cameraDevice, Object params) {
        super(cameraDevice, params);
    }

    @Override // o.performItemAction
    public void createCaptureSession(setCurrentMenuInfo sessionConfig) throws CameraAccessExceptionCompat {
        // Checks are run before any callback wrapper or surface list is built.
        checkPreconditions(super.cameraDevice, sessionConfig);
        changeMenuMode.SessionCallback callback = new changeMenuMode.SessionCallback(sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        List<Surface> surfaces = getSurfaces(sessionConfig.getOutputConfigurations());
        performItemAction.HandlerParams params = (performItemAction.HandlerParams) super.params;
        Objects.requireNonNull(params);
        Handler handler = params.handler;
        removeMenuPresenter inputConfig = sessionConfig.getInputConfiguration();
        try {
            // The input configuration takes priority, so a reprocessable session is made even when
            // the session type is 1.
            if (inputConfig != null) {
                InputConfiguration configuration = (InputConfiguration) inputConfig.unwrap();
                Objects.requireNonNull(configuration);
                super.cameraDevice.createReprocessableCaptureSession(configuration, surfaces, callback, handler);
            } else if (sessionConfig.getSessionType() == 1) {
                super.cameraDevice.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler);
            } else {
                createSession(super.cameraDevice, surfaces, callback, handler);
            }
        } catch (CameraAccessException e) {
            // Callers see only CameraAccessExceptionCompat, never the platform exception.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
