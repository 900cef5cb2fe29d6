/*
 * Receives acknowledgement signals while ViewGeneratorManager.write is blocked. Each signal
 * rechecks the shared results map, and once no entry is false it notifies the lock that the
 * waiting caller blocks on.
 */
package o;

import java.util.Map;

final class LoadCompletionObserver extends NamedObserver<Object> {
    private ViewGeneratorManager manager;
    private Object lock;
    private Map results;

    LoadCompletionObserver(ViewGeneratorManager manager, String tag, Map map, Object lock) {
        super(tag);
        this.manager = manager;
        this.results = map;
        this.lock = lock;
    }

    @Override
    public final void onNext(Object obj) {
        // Wakes the waiting caller once no generator is pending any more
        if (!this.results.containsValue(Boolean.FALSE)) {
            // notify must hold the lock's monitor, otherwise it throws
            // IllegalMonitorStateException.
            synchronized (this.lock) {
                this.lock.notify();
            }
        }
    }
}
