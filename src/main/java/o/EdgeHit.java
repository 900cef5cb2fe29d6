/*
 * Error consumer for checkLogin's access-token request; it ignores the error object and calls the
 * presenter's onLoginError.
 */
package o;

import io.reactivex.functions.Consumer;

public final class EdgeHit implements Consumer {
    private ConsentPresenterImpl presenter;

    public EdgeHit(ConsentPresenterImpl consentPresenterImpl) {
        this.presenter = consentPresenterImpl;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.presenter.onLoginError();
    }
}
