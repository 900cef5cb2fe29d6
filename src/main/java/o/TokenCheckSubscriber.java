package o;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits whether the stored access token is still valid, through the presenter's AuthCallback.
 */
final class TokenCheckSubscriber implements SingleOnSubscribe<Boolean> {
    private final StartupPresenter presenter;

    TokenCheckSubscriber(StartupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        AppSession.instance.authApi.validateToken(presenter.context, new StartupPresenter$1(presenter, emitter));
    }
}
