/*
 * Failure consumer for an EnrollmentPresenter: whatever value arrives, it hides the progress
 * indicator and then calls showFailure on the view.
 */
package o;

import io.reactivex.functions.Consumer;

public final class EnrollmentFailureCallback implements Consumer {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;

        it.view.hideProgress();
        it.view.showFailure();
    }

    public EnrollmentFailureCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }
}
