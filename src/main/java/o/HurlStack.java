/*
 * Error consumer that forwards every failure to the stored presenter through the static
 * handleError; the throwable itself is never passed on.
 */
package o;

public final class HurlStack implements DeleteAccountResponse {
    private BaseSchedulerPresenter presenter;

    public HurlStack(BaseSchedulerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        BaseSchedulerPresenter presenter = this.presenter;
        // The cast throws ClassCastException for a non-Throwable argument; otherwise the value is
        // unused.
        Throwable error = (Throwable) throwable;
        BaseSchedulerPresenter.handleError(presenter);
    }
}
