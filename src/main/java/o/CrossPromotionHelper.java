package o;

import io.reactivex.functions.Consumer;

/** Error consumer of the payment-method removal: the presenter shows that the removal failed. */
public final class CrossPromotionHelper implements Consumer<Throwable> {
    private final OaidMsaClient<?> presenter;

    public CrossPromotionHelper(OaidMsaClient<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        presenter.onDeleteFailed();
    }
}
