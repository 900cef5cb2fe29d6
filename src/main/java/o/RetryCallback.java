/*
 * Card-link callback for a LoginPresenter. Success attaches the presenter's context to SyncTracker
 * and runs handleAuthResult(true). Error codes and failures both hide progress and show an error.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RetryCallback implements CardLinkCallback
{
    private LoginPresenter presenter;

    RetryCallback(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess() {
        SyncTracker.getInstance().attachContext(this.presenter.context);
        // Passing true skips the progress display in handleAuthResult and leads to home navigation
        // when user data arrives.
        this.presenter.handleAuthResult(true);
    }

    @Override
    public final void onError(final int code) {
        this.presenter.view.hideProgress();
        this.presenter.view.showError();
    }

    @Override
    public final void onFailure(final Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "");
        this.presenter.view.hideProgress();
        this.presenter.view.showError();
    }
}
