/*
 * Start, stop and destroy hooks that implementers receive.
 */
package app;

public interface LifecycleCallbacks {
    void onStop();

    void onDestroy();

    void onStart();
}
