package o;

/**
 * Every thrown error maps to the generic update failure message, because the code passed on is
 * null.
 */
public final class UpdateErrorConsumer implements ValueConsumer {
    private FuelCardPresenterImpl presenter;

    public UpdateErrorConsumer(FuelCardPresenterImpl fuelCardPresenterImpl) {
        this.presenter = fuelCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        FuelCardPresenterImpl fuelCardPresenterImpl = this.presenter;
        ((Throwable) obj).getMessage();
        fuelCardPresenterImpl.showUpdateError((String) null);
    }
}
