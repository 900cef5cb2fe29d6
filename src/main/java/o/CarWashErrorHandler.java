/*
 * Error callback for the car-wash load stream: it ignores the error object and has the presenter
 * show the no-car-washes state.
 */
package o;

import io.reactivex.functions.Consumer;

public final class CarWashErrorHandler implements Consumer {
    private CarWashPresenterImpl presenter;

    public CarWashErrorHandler(CarWashPresenterImpl carWashPresenterImpl) {
        this.presenter = carWashPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CarWashPresenterImpl.onCarWashesLoadFailed(this.presenter);
    }
}
