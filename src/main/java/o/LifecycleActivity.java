/*
 * Task that runs a wrapped Runnable, carrying the submit time and task settings held by
 * IStatusCallback.
 */
package o;

public final class LifecycleActivity extends IStatusCallback {
    private Runnable block;

    public LifecycleActivity(Runnable runnable, long submitTime, TaskSettings settings) {
        super(submitTime, settings);
        this.block = runnable;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            TaskSettings settings = this.settings;
        }
    }

    @Override
    public final String toString() {
        // Shows the runnable by simple class name and hex identity, followed by the submit time
        // and settings.
        return "Task[" + DebugStrings.simpleClassName(this.block) + '@' + DebugStrings.hexAddress(this.block) + ", " + this.submitTime + ", " + this.settings + ']';
    }
}
