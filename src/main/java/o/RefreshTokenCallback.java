package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A refreshed loyalty token's result, which o/LoginPresenter.java asks for when the service does not know or no
 * longer accepts the token (status 35 or 31). Written from that call: once refreshed, the presenter checks the
 * session again (and so authenticates once more); a refused or failed refresh shows its error, as its card link's
 * callback (o/RetryCallback.java) does.
 */
public final class RefreshTokenCallback implements CardLinkCallback {
    private final LoginPresenter presenter;

    RefreshTokenCallback(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess() {
        this.presenter.checkSession();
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
