/*
 * Failure callback that ignores the failure value and posts its runnable to the main thread
 * through FuelCardPresenterImpl.postToMainThread.
 */
package o;

public final class MainThreadErrorConsumer implements FailureCallback {
    private Runnable runnable;

    public MainThreadErrorConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFailure(Object value) throws Throwable {
        Runnable runnable = this.runnable;
        FuelCardPresenterImpl.postToMainThread(runnable);
    }
}
