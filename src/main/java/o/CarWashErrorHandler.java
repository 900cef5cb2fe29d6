package o;

/**
 * Error consumer for read(); it ignores the error value and shows the empty state.
 */
public final class CarWashErrorHandler implements DeleteAccountResponse {
    private CarWashPresenterImpl presenter;

    public CarWashErrorHandler(CarWashPresenterImpl carWashPresenterImpl) {
        this.presenter = carWashPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CarWashPresenterImpl.onCarWashesLoadFailed(this.presenter);
    }
}
