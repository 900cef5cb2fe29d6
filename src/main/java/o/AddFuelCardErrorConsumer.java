/*
 * Error callback for the reload of the fuel card list. The throwable is cast but not used, and the
 * presenter's view hides its progress indicator and is dismissed.
 */
package o;

import io.reactivex.functions.Consumer;

public final class AddFuelCardErrorConsumer implements Consumer {
    private FuelCardPresenterImpl presenter;

    public AddFuelCardErrorConsumer(FuelCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        FuelCardPresenterImpl presenter$ = this.presenter;
        Throwable th = (Throwable) value;
        presenter$.view.hideProgress();
        presenter$.view.dismiss();
    }
}
