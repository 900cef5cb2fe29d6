/*
 * Success callback for the reload of the fuel card list. Whatever Result arrives, the presenter's
 * view shows the card-added message, hides progress and dismisses, in that order.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.Result;
import io.reactivex.functions.Consumer;

public final class FuelCardSuccessConsumer implements Consumer {
    private FuelCardPresenterImpl presenter;

    public FuelCardSuccessConsumer(FuelCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        FuelCardPresenterImpl presenter$ = this.presenter;
        Result result = (Result) value;
        presenter$.view.showCardAdded();
        presenter$.view.hideProgress();
        presenter$.view.dismiss();
    }
}
