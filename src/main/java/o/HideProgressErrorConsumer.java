/*
 * Ignores the received value, hides progress on the ProgressPresenter's view, and only then shows
 * the error state.
 */
package o;

public final class HideProgressErrorConsumer implements ValueConsumer {
    private ProgressPresenter service;

    public HideProgressErrorConsumer(ProgressPresenter service) {
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        this.service.view.hideProgress();
        this.service.view.showError();
    }
}
