/*
 * Handles the result of a cancel-verification request. On success it clears the current card in
 * EnrollmentCancelHelper and resets the view through setState(). Otherwise it shows a failure. The
 * progress indicator is hidden in both cases.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.Payload.CancelVerificationBpCard;
import io.reactivex.functions.Consumer;

public final class CancelResponseCallback implements Consumer {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;
        // The value must be a CancelVerificationBpCard, or this cast throws ClassCastException.
        if (((CancelVerificationBpCard) any).getResponse().isCancelWithSuccess()) {
            EnrollmentCancelHelper.setCurrentCard(null);
            it.view.setState();
            it.view.hideProgress();
        } else {
            it.view.hideProgress();
            it.view.showFailure();
        }
    }

    public CancelResponseCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }
}
