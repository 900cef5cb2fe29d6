/*
 * Runnable base with three empty hooks that subclasses may override; concrete subclasses must
 * supply run.
 */
package o;

public abstract class RemoteCall implements Runnable {
    private String tag = "****MagnesRequest****";

    public void onPrepare() {
    }

    public void onRun() {
    }

    public void onCancel() {
    }
}
