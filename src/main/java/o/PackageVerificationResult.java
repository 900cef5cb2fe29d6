/*
 * Tracks a use count and an optional task queue. Increments add one and set pending; release
 * subtracts one use or a full unit of 1 << 32, and once the count reaches zero or below it runs a
 * state check and calls finish if pending is set. Queue helpers treat a null queue, or equal read
 * and write positions, as empty, and run at most one polled task per call.
 */
package o;

public abstract class PackageVerificationResult extends GooglePlayServicesNotAvailableException {
    public long counter;
    boolean pending;
    public getScopeUri<isSidewinderDevice<?>> reference;

    protected long getState() {
        getScopeUri<isSidewinderDevice<?>> queue = this.reference;
        // Long.MAX_VALUE means no queued work, because the queue is null or its read position
        // equals its write position; 0 means tasks are waiting.
        return queue == null ? Long.MAX_VALUE : queue.read == queue.write ? Long.MAX_VALUE : 0L;
    }

    public final boolean isEmpty() {
        getScopeUri<isSidewinderDevice<?>> queue = this.reference;
        return queue == null || queue.read == queue.write;
    }

    public final boolean tryRun() {
        getScopeUri<isSidewinderDevice<?>> queue = this.reference;
        if (queue != null) {
            isSidewinderDevice<?> task = queue.poll();
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    static long unitFor(boolean z) {
        return 4294967296L;
    }

    public static void incrementUseCount(PackageVerificationResult packageVerificationResult, Object obj) {
        // Only a null second argument is accepted; any other object throws before the count
        // changes.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementUseCount");
        }
        packageVerificationResult.counter += 1L;
        packageVerificationResult.pending = true;
    }

    public static void decrementUseCount(PackageVerificationResult packageVerificationResult, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decrementUseCount");
        }
        packageVerificationResult.release(false);
    }

    public void finish() {
    }

    protected boolean isReady() {
        getScopeUri<isSidewinderDevice<?>> queue = this.reference;
        return queue == null || queue.read == queue.write;
    }

    public final void release(boolean fullUnit) {
        // A full unit weighs 1 << 32, otherwise a single use is released.
        long j = this.counter - (fullUnit ? 4294967296L : 1L);
        this.counter = j;
        // Example: with counter 1, release(false) leaves 0, so the state check runs, and finish
        // follows only if an increment has set pending.
        if (j <= 0) {
            GooglePlayServicesUtil.checkState();
            if (this.pending) {
                finish();
            }
        }
    }

    @Override
    public final GooglePlayServicesNotAvailableException setPriority(int i) {
        // The value is validated first, then this same instance is returned.
        BackgroundDetector$BackgroundStateChangeListener.checkValue(i);
        return (GooglePlayServicesNotAvailableException) this;
    }

    public long getRunStatus() {
        // Runs at most one polled task; returns 0 after running one, and Long.MAX_VALUE when the
        // queue is null or poll yields nothing.
        boolean run = false;
        getScopeUri<isSidewinderDevice<?>> queue = this.reference;
        if (queue != null) {
            isSidewinderDevice<?> task = queue.poll();
            if (task != null) {
                task.run();
                run = true;
            }
        }
        if (!run) {
            return 9223372036854775807L;
        }
        return 0L;
    }
}
