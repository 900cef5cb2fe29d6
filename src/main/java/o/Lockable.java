package o;

/**
 * A lock that can be taken and given back; {@link LockWrapper} passes both to a {@link java.util.concurrent.locks.Lock}.
 */
public interface Lockable {
    void lock();

    void unlock();
}
