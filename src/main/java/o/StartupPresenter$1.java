/*
 * Adapts an AuthCallback to an RxJava SingleEmitter, so either outcome completes the Single with
 * true or false.
 */
package o;

import io.reactivex.SingleEmitter;

final class StartupPresenter$1 implements AuthCallback {
    private StartupPresenter presenter;
    private SingleEmitter emitter;

    StartupPresenter$1(final StartupPresenter presenter, final SingleEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess() {
        this.emitter.onSuccess(true);
    }

    @Override
    public final void onFailure() {
        // Failure also completes the Single with a value, false, rather than signalling an error.
        this.emitter.onSuccess(false);
    }
}
