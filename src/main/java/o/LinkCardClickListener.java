/*
 * Forwards a view click to the onLinkCard method of the presenter held by the given
 * LinkedCardsScreen.
 */
package o;

import android.view.View;

public final class LinkCardClickListener implements View.OnClickListener {
    private LinkedCardsScreen service;

    @Override
    public final void onClick(View it) {
        this.service.presenter.onLinkCard();
    }

    public LinkCardClickListener(LinkedCardsScreen service) {
        this.service = service;
    }
}
