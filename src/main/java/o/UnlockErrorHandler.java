package o;

import io.reactivex.functions.Consumer;

/** A failed read of the transaction's events ends the unlock with the presenter's error. */
public final class UnlockErrorHandler implements Consumer<Throwable> {
    private final PumpUnlockPresenter presenter;

    public UnlockErrorHandler(PumpUnlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        PumpUnlockPresenter.handleError(presenter);
    }
}
