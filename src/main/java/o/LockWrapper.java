/*
 * Exposes a Lock through Lockable by delegating lock and unlock. The no-argument and byte
 * constructors both supply a new ReentrantLock; the byte value is ignored.
 */
package o;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockWrapper implements Lockable {
    protected final Lock getLock() {
        return this.lock;
    }

    private final Lock lock;

    public LockWrapper(byte b) {
        this((Lock)new ReentrantLock());
    }

    public LockWrapper() {
        this((byte) 0);
    }

    public LockWrapper(Lock lock) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(lock, "");
        this.lock = lock;
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public final void unlock() {
        this.lock.unlock();
    }
}
