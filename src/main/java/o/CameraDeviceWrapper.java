/*
 * Wraps a CameraDevice and sends each perform request to one Impl, chosen once from the running
 * SDK level, so callers have a single entry point across platform versions. The constructor is
 * private, so create is the only way to get an instance. ExecutorStateCallback wraps a platform
 * state callback and reposts each event onto a given executor. The wrapped callback then runs
 * there, not on the thread the camera framework calls from.
 */
package o;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public final class CameraDeviceWrapper {
    private final Impl impl;

    interface Impl {
        void perform(CameraSessionRequest request) throws CameraAccessExceptionCompat;
    }

    private CameraDeviceWrapper(CameraDevice cameraDevice, Handler handler) {
        // Levels are checked from highest down: SDK 26 takes the second branch and gets the API 24
        // implementation, and only levels below 23 reach the base one. The API 28 branch is the
        // only one that is not given the handler.
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new CameraDeviceImplApi28(cameraDevice);
        } else if (Build.VERSION.SDK_INT >= 24) {
            this.impl = CameraDeviceImplApi24.create(cameraDevice, handler);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.impl = CameraDeviceImplApi23.create(cameraDevice, handler);
        } else {
            this.impl = CameraDeviceImplBase.create(cameraDevice, handler);
        }
    }

    public static CameraDeviceWrapper create(CameraDevice cameraDevice, Handler handler) {
        return new CameraDeviceWrapper(cameraDevice, handler);
    }

    public final void perform(CameraSessionRequest request) throws CameraAccessExceptionCompat {
        this.impl.perform(request);
    }

    static final class ExecutorStateCallback extends CameraDevice.StateCallback {
        final CameraDevice.StateCallback callback;
        private final Executor executor;

        ExecutorStateCallback(Executor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        public final void forwardOpened(CameraDevice cameraDevice) {
            this.callback.onOpened(cameraDevice);
        }

        @Override
        public final void onOpened(CameraDevice cameraDevice) {
            // Every override hands its event to executor.execute instead of calling the callback
            // directly, so threading and ordering follow that executor.
            this.executor.execute(() -> forwardOpened(cameraDevice));
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
            this.executor.execute(() -> this.callback.onDisconnected(cameraDevice));
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int i) {
            this.executor.execute(() -> this.callback.onError(cameraDevice, i));
        }

        @Override
        public final void onClosed(CameraDevice cameraDevice) {
            this.executor.execute(() -> this.callback.onClosed(cameraDevice));
        }
    }
}
