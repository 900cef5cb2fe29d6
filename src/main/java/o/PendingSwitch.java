/*
 * Defers an earn-preference switch: run() calls saveSelection with the card and selection captured
 * at construction.
 */
package o;

public final class PendingSwitch implements Runnable {
    private ProfileRewardsPresenter presenter;
    private String card;
    private String selection;

    @Override
    public final void run() {
        presenter.saveSelection(card, selection);
    }

    public PendingSwitch(ProfileRewardsPresenter presenter, String card, String selection) {
        this.presenter = presenter;
        this.card = card;
        this.selection = selection;
    }
}
