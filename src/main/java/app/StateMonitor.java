/*
 * Lifecycle-aware monitor whose listener receives a boolean active flag.
 */
package app;

public interface StateMonitor extends LifecycleCallbacks {

    public interface Listener {
        void onStateChanged(boolean isActive);
    }
}
