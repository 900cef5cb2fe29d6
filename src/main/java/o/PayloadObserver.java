/*
 * Forwards every observed change to BusySendingController.update for the held controller.
 */
package o;

import androidx.lifecycle.Observer;

public final class PayloadObserver implements Observer {
    private BusySendingController controller;

    public PayloadObserver(BusySendingController unavailableWarningController) {
        this.controller = unavailableWarningController;
    }

    @Override
    public final void onChanged(Object obj) {
        BusySendingController controller = this.controller;
        // A non-Boolean value fails this cast with ClassCastException.
        Boolean bool = (Boolean) obj;
        BusySendingController.update(controller);
    }
}
