/*
 * Failure handler run on the main thread: it clears the current card, hides progress and shows the
 * generic add-failure dialog through showError(null).
 */
package o;

public final class HideProgressRunnable implements Runnable {
    private FuelCardPresenterImpl presenter;

    public HideProgressRunnable(FuelCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        EnrollmentCancelHelper.setCurrentCard(null);
        this.presenter.view.hideProgress();
        this.presenter.showError(null);
    }
}
