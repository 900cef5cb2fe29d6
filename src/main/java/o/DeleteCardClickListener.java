/*
 * Click handler for a linked card's delete button. It records the click, then asks the user to
 * confirm disconnecting the card, and only the positive button hands the view and card list to
 * ConfirmDisconnectListener.
 */
package o;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public final class DeleteCardClickListener implements View.OnClickListener {
    private List cards;
    private LinkedCardsView cardsView;

    public DeleteCardClickListener(LinkedCardsView cardsView, List cards) {
        this.cardsView = cardsView;
        this.cards = cards;
    }

    @Override
    public final void onClick(View view) {
        LinkedCardsView cardsView = this.cardsView;
        List cards = this.cards;
        view.getContext();
        // Tracking runs before the dialog opens, so a click is recorded even if the user then
        // cancels.
        ClickTracker.track("delete_button", view.getContext());
        // Cancel has a null listener, so it only closes the dialog and nothing changes.
        new AlertDialog.Builder(view.getContext()).setTitle("Disconnect PointsPlus card?").setMessage("Are you sure you want to disconnect this PointsPlus card from FuelPay? You can no longer save PointsPlus via FuelPay.").setPositiveButton("Disable", new ConfirmDisconnectListener(cardsView, cards)).setNegativeButton("Cancel", null).show();
    }
}
