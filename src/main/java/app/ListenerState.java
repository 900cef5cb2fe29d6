/*
 * Holds a state listener, a lock object and a counter that starts at zero; getCount synchronizes
 * on that lock.
 */
package app;

final class ListenerState {
    private final StateListener callback;
    final Object lock;
    int counter;

    public final int getCount() {
        synchronized (lock) {
            return 0;
        }
    }

    ListenerState(StateListener callback) {
        lock = new Object();
        this.callback = callback;
        counter = 0;
    }
}
