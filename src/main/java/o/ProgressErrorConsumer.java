/*
 * Ignores the received value, hides progress on the ProgressPresenter's view and then shows its
 * error, the same steps as HideProgressErrorConsumer.
 */
package o;

public final class ProgressErrorConsumer implements ValueConsumer {
    private ProgressPresenter service;

    public ProgressErrorConsumer(ProgressPresenter service) {
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        this.service.view.hideProgress();
        this.service.view.showError();
    }
}
