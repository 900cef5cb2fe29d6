/*
 * Failure callback for the update call: every Throwable leads to showUpdateError(null), which
 * always shows the generic failure dialog.
 */
package o;

import io.reactivex.functions.Consumer;

public final class UpdateErrorConsumer implements Consumer {
    private FuelCardUpdatePresenterImpl presenter;

    public UpdateErrorConsumer(FuelCardUpdatePresenterImpl fuelCardPresenterImpl) {
        this.presenter = fuelCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        FuelCardUpdatePresenterImpl fuelCardPresenterImpl = this.presenter;
        ((Throwable) obj).getMessage();
        fuelCardPresenterImpl.showUpdateError((String) null);
    }
}
