/*
 * Forwards a view click to the onUnlinkConfirmed method of the presenter held by the given
 * LinkedCardsScreen.
 */
package o;

import android.view.View;

public final class UnlinkCardClickListener implements View.OnClickListener {
    private LinkedCardsScreen service;

    @Override
    public final void onClick(View it) {
        this.service.presenter.onUnlinkConfirmed();
    }

    public UnlinkCardClickListener(LinkedCardsScreen service) {
        this.service = service;
    }
}
