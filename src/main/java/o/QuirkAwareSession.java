/*
 * Camera capture session that layers device workarounds onto BaseManagedSession through three
 * helpers built from two QuirkSets. Opening first waits for the opening blockers of every session
 * the repository reports as closing. The RepeatingRequestWaiter routes repeating requests and
 * holds back the base close until its start future finishes; SessionForceCloser drives
 * onConfigured; SurfaceCloser receives the started surfaces at session end. The lock guards
 * surfaces and pendingFuture.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

final class QuirkAwareSession extends BaseManagedSession {
    private final SessionForceCloser stateTracker;
    private final SurfaceCloser uiOptions;
    private final Object lock = new Object();
    /**
     * Last list given to startWithSurfaces, passed to SurfaceCloser at session end; null if start
     * never ran.
     */
    private List<DeferrableSurface> surfaces;
    private final RepeatingRequestWaiter captureSession;
    private AsyncResult<Void> pendingFuture;

    QuirkAwareSession(QuirkSet list, QuirkSet list2, SessionRepository repository,
                      java.util.concurrent.Executor executor, ScheduledExecutorService scheduledExecutorService, Handler handler) {
        super(repository, executor, scheduledExecutorService, handler);
        // SurfaceCloser gets both quirk sets, the waiter only the first and the force closer only
        // the second.
        this.uiOptions = new SurfaceCloser(list, list2);
        this.captureSession = new RepeatingRequestWaiter(list);
        this.stateTracker = new SessionForceCloser(list2);
    }

    @Override
    public final AsyncResult<Void> openCaptureSession(CameraDevice cameraDevice,
                                                      SessionConfig sessionConfig,
                                                      List<DeferrableSurface> list) {
        synchronized (this.lock) {
            List<ManagedSession> callbacks = sessionRepository.getClosingSessions();

            RepeatingRequestWaiter.OpenSessionAction openAction =
                    (device, config, surfaceList) -> super.openCaptureSession(device, config, surfaceList);
            List<AsyncResult<Void>> futures = new ArrayList<AsyncResult<Void>>();

            for (ManagedSession callback : callbacks) {
                futures.add(callback.getOpeningBlocker());
            }

            AsyncResult startingFuture = FutureUtils.whenAll(futures);

            OpenSessionTask openTask = new OpenSessionTask(openAction, cameraDevice, sessionConfig, list);
            // With the direct executor, openTask runs on whichever thread completes the combined
            // blocker future.
            pendingFuture = (ChainedFuture) FutureUtils.transformAsync(new ChainedFuture(startingFuture), openTask, ExecutorUtils.directExecutor());
            // Callers get a non-cancellable view; only stop cancels the chain, through the
            // pendingFuture reference kept here.
            return FutureUtils.nonCancellable(pendingFuture);
        }
    }

    @Override
    public final AsyncResult<Void> getOpeningBlocker() {
        // Sessions opening later collect this in their own openCaptureSession loop, so their open
        // waits on this session's start future.
        return FutureUtils.nonCancellable(captureSession.startFuture);
    }

    @Override
    public final AsyncResult<List<Surface>> startWithSurfaces(List<DeferrableSurface> list, long timeout) {
        synchronized (this.lock) {
            this.surfaces = list;
            return super.startWithSurfaces(list, timeout);
        }
    }

    @Override
    public final boolean stop() {
        synchronized (this.lock) {
            // An open session hands its surfaces to SurfaceCloser; one still opening has its
            // pending open cancelled instead, and both cases then stop through the base class.
            if (isSessionOpen()) {
                this.uiOptions.onSessionEnd(this.surfaces);
            } else {
                AsyncResult<Void> future = pendingFuture;
                if (future != null) {
                    future.cancel(true);
                }
            }
            return super.stop();
        }
    }

    @Override
    public final int setSingleRepeatingRequest(CaptureRequest captureRequest,
                                               CameraCaptureSession.CaptureCallback captureCallback)
            throws CameraAccessException {
        // The base call is handed to the waiter as a callback, and the waiter's int result is what
        // this method returns.
        return this.captureSession.setSingleRepeatingRequest(captureRequest, captureCallback,
                (request, listener) -> super.setSingleRepeatingRequest(request, listener));
    }

    @Override
    public final void onConfigured(ManagedSession session) {
        SessionForceCloser forceCloser = this.stateTracker;
        List<ManagedSession> creatingSessions = sessionRepository.getCreatingSessions();
        List<ManagedSession> openedSessions = sessionRepository.getSessions();
        SessionForceCloser.OnConfigured onConfigured = this::callSuperOnConfigured;
        // With the quirk present, sessions created before this one are failed and older opened ones are closed.
        if (forceCloser.quirk != null) {
            // Example: creating sessions [A, B, C] with session C fails A and B; if session is
            // absent from the list, every creating session is failed. The set keeps list order and
            // drops duplicates.
            Set<ManagedSession> staleSessions = new LinkedHashSet<>();
            for (ManagedSession creating : creatingSessions) {
                if (creating == session) {
                    break;
                }
                staleSessions.add(creating);
            }
            for (ManagedSession stale : staleSessions) {
                stale.getStateCallback().onConfigureFailed(stale);
            }
        }
        // Earlier creating sessions are failed before the base onConfigured runs, while older
        // opened sessions are closed only after it.
        onConfigured.run(session);
        if (forceCloser.quirk != null) {
            Set<ManagedSession> olderSessions = new LinkedHashSet<>();
            for (ManagedSession opened : openedSessions) {
                if (opened == session) {
                    break;
                }
                olderSessions.add(opened);
            }
            for (ManagedSession older : olderSessions) {
                older.getStateCallback().onClosed(older);
            }
        }
    }

    public final void callSuperOnConfigured(ManagedSession session) {
        super.onConfigured(session);
    }

    @Override
    public final void close() {
        RepeatingRequestWaiter captureSession = this.captureSession;
        synchronized (captureSession.lock) {
            // With the stuck quirk and no repeating request submitted, the start future is
            // cancelled so the listener below can run instead of waiting on it.
            if (captureSession.hasStuckQuirk && !captureSession.repeatingSubmitted) {
                captureSession.startFuture.cancel(true);
            }
        }

        AsyncResult<Void> captureSessionFuture =
                FutureUtils.nonCancellable(captureSession.startFuture);
        // The base close runs on the executor once the start future finishes, not on the calling
        // thread.
        captureSessionFuture.addListener(this::callSuperClose, executor);
    }

    public final void callSuperClose() {
        super.close();
    }

    @Override
    public final void onClosed(ManagedSession session) {
        synchronized (this.lock) {
            // Surfaces are read under the lock; the base onClosed then runs outside it.
            this.uiOptions.onSessionEnd(this.surfaces);
        }
        super.onClosed(session);
    }
}
