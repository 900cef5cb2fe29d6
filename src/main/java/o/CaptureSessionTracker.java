/*
 * Tracks capture sessions in three insertion-ordered sets guarded by one lock, and reacts to
 * camera device callbacks. On error or disconnect it first hands a snapshot of the creating and
 * open sessions to the executor for a forced close. On those events and on close it then empties
 * every set and finishes each session it held. Getters return copies taken under the lock, so
 * callers iterate without holding it.
 */
package o;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class CaptureSessionTracker {
    /**
     * Guards all three sets. Callbacks and getters copy or clear the sets under this lock and do
     * the slower work after releasing it.
     */
    final Object lock = new Object();
    final Set<TrackedSession> openSessions = new LinkedHashSet();
    final Set<TrackedSession> closingSessions = new LinkedHashSet();
    final Set<TrackedSession> creatingSessions = new LinkedHashSet();
    final Executor executor;
    final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public final void onOpened(CameraDevice cameraDevice) {
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int i) {
            abortSessions();
            finishSessions();
        }

        @Override
        public final void onClosed(CameraDevice cameraDevice) {
            finishSessions();
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice) {
            abortSessions();
            finishSessions();
        }

        private void abortSessions() {
            // The snapshot is taken under the lock, but the close task runs later on the executor,
            // so the sets may change before it starts.
            Set linkedHashSet = new LinkedHashSet();
            synchronized (CaptureSessionTracker.this.lock) {
                linkedHashSet.addAll(CaptureSessionTracker.this.creatingSessions);
                linkedHashSet.addAll(CaptureSessionTracker.this.openSessions);
            }
            CaptureSessionTracker.this.executor.execute(new ForceCloseTask(linkedHashSet));
        }

        private void finishSessions() {
            List<TrackedSession> allSessions;
            // The list is taken and the sets are cleared in one locked step; finishClose then runs
            // on each listed session outside the lock.
            synchronized (CaptureSessionTracker.this.lock) {
                allSessions = CaptureSessionTracker.this.getAllSessions();
                CaptureSessionTracker.this.creatingSessions.clear();
                CaptureSessionTracker.this.openSessions.clear();
                CaptureSessionTracker.this.closingSessions.clear();
            }
            for (TrackedSession session : allSessions) {
                session.finishClose();
            }
        }
    };

    // Finishes every session that comes before the given one in order.
    final void closeSessionsBefore(TrackedSession session) {
        // If the given session is not in the list, every session in it is finished.
        for (TrackedSession other : getAllSessions()) {
            if (other == session) {
                return;
            }
            other.finishClose();
        }
    }

    CaptureSessionTracker(Executor executor) {
        this.executor = executor;
    }

    final List<TrackedSession> getOpenSessions() {
        List<TrackedSession> arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.openSessions);
        }
        return arrayList;
    }

    final List<TrackedSession> getClosingSessions() {
        List<TrackedSession> arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.closingSessions);
        }
        return arrayList;
    }

    final List<TrackedSession> getCreatingSessions() {
        List<TrackedSession> arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList(this.creatingSessions);
        }
        return arrayList;
    }

    final List<TrackedSession> getAllSessions() {
        List<TrackedSession> arrayList;
        synchronized (this.lock) {
            // Open sessions come first, then creating ones. The nested getters take the same lock
            // again, which Java monitors allow.
            arrayList = new ArrayList();
            arrayList.addAll(getOpenSessions());
            arrayList.addAll(getCreatingSessions());
        }
        return arrayList;
    }
}
