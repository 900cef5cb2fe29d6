/*
 * Hides the platform camera service behind an implementation chosen by SDK level, and passes id
 * listing, camera opening and availability registration straight through to it. Camera
 * characteristics are fetched once per camera id and kept in a synchronized cache, so later
 * requests for that id reuse the same wrapper. An AssertionError raised while fetching is rethrown
 * as a CameraAccessExceptionCompat. AvailabilityForwarder relays availability events to a delegate
 * on its executor until it is muted, and one lock covers both muting and each relay check.
 */
package app;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Map;
import java.util.concurrent.Executor;

public final class CameraManagerWrapper {
    /**
     * Keyed by camera id and sized for four entries; it is read and written only while holding its
     * own monitor.
     */
    private final Map<String, CameraCharacteristicsWrapper> characteristicsCache = new ArrayMap<>(4);
    private final CameraManagerImpl impl;

    public interface CameraManagerImpl {

        /**
         * Checks the highest level first: 29 and up gets the Api29 class, exactly 28 gets Api28,
         * and anything lower falls back to the base class, the only one that receives the handler.
         */
        static CameraManagerImpl create(Context context, Handler handler) {
            if (Build.VERSION.SDK_INT >= 29) {
                return new CameraManagerApi29(context);
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return CameraManagerApi28.create(context);
            }
            return CameraManagerBase.create(context, handler);
        }

        CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat;

        String[] getCameraIdList() throws CameraAccessExceptionCompat;

        void openCamera(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat;

        void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback);

        void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback availabilityCallback);
    }

    private CameraManagerWrapper(CameraManagerImpl cameraManagerImpl) {
        this.impl = cameraManagerImpl;
    }

    public static CameraManagerWrapper create(Context context) {
        // The handler comes from HandlerProvider.
        return create(context, HandlerProvider.getHandler());
    }

    public static CameraManagerWrapper create(Context context, Handler handler) {
        return new CameraManagerWrapper(CameraManagerImpl.create(context, handler));
    }

    public final String[] getCameraIdList() throws CameraAccessExceptionCompat {
        return this.impl.getCameraIdList();
    }

    public final void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        this.impl.registerAvailabilityCallback(executor, availabilityCallback);
    }

    public final void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        this.impl.unregisterAvailabilityCallback(availabilityCallback);
    }

    public final CameraCharacteristicsWrapper getCameraCharacteristics(String str) throws CameraAccessExceptionCompat {
        CameraCharacteristicsWrapper characteristics;
        // The lookup, fetch and insert run under one lock, so two threads asking for the same new
        // id trigger only one fetch, but the fetch also blocks other lookups while it runs.
        synchronized (this.characteristicsCache) {
            characteristics = this.characteristicsCache.get(str);
            if (characteristics == null) {
                try {
                    characteristics = CameraCharacteristicsWrapper.wrap(this.impl.getCameraCharacteristics(str));
                    this.characteristicsCache.put(str, characteristics);
                } catch (AssertionError e) {
                    // Nothing is cached on this path, so a later call for the same id tries the
                    // fetch again.
                    throw new CameraAccessExceptionCompat(10002, e.getMessage(), e);
                }
            }
        }
        return characteristics;
    }

    public final void openCamera(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        this.impl.openCamera(str, executor, stateCallback);
    }

    /**
     * Each relayed event runs as a task on the given executor. After mute returns, new events are
     * dropped, but tasks already submitted still run.
     */
    static final class AvailabilityForwarder extends CameraManager.AvailabilityCallback {
        final CameraManager.AvailabilityCallback delegate;
        private final Executor executor;
        private final Object lock = new Object();
        /**
         * Read and written only under lock.
         */
        private boolean muted = false;

        AvailabilityForwarder(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
            this.executor = executor;
            this.delegate = availabilityCallback;
        }

        final void mute() {
            synchronized (this.lock) {
                this.muted = true;
            }
        }

        @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
        public final void onCameraAccessPrioritiesChanged() {
            // Checking muted and submitting under the same lock as mute means no task is submitted
            // once mute has returned.
            synchronized (this.lock) {
                if (!this.muted) {
                    this.executor.execute(() -> PriorityChangeNotifier.INSTANCE.notifyPrioritiesChanged(delegate));
                }
            }
        }

        @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
        public final void onCameraAvailable(String str) {
            synchronized (this.lock) {
                if (!this.muted) {
                    this.executor.execute(() -> dispatchCameraAvailable(str));
                }
            }
        }

        /**
         * Called by the task that onCameraAvailable submits, so it runs on the executor rather
         * than on the caller's thread.
         */
        public final void dispatchCameraAvailable(String str) {
            this.delegate.onCameraAvailable(str);
        }

        @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
        public final void onCameraUnavailable(String str) {
            synchronized (this.lock) {
                if (!this.muted) {
                    this.executor.execute(() -> delegate.onCameraUnavailable(str));
                }
            }
        }
    }
}
