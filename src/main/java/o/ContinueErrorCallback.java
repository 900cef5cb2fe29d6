/*
 * Error consumer for an EnrollmentPresenter: whatever error value arrives, it shows the view's
 * error message and then hides the progress indicator.
 */
package o;

import io.reactivex.functions.Consumer;

public final class ContinueErrorCallback implements Consumer {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;
        it.view.showErrorMessage();
        it.view.hideProgress();
    }

    public ContinueErrorCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }
}
