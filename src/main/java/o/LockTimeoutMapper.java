/*
 * Mapper whose apply never returns: it always throws a SynchronizationException for a lock
 * timeout, with the argument as cause; use the shared INSTANCE.
 */
package o;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class LockTimeoutMapper implements Functions.Mapper {
    public static final LockTimeoutMapper INSTANCE = new LockTimeoutMapper();

    @Override
    public final Object apply(Object obj) {
        throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
    }

    private LockTimeoutMapper() {
    }
}
