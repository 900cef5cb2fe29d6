package o;

import com.bp.mobile.bpme.mbasslibrary.model.Payload.CancelVerificationBpCard;

public final class CancelResponseCallback implements DeleteAccountResponse {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;
        // The argument must be a CancelVerificationBpCard, or this cast throws ClassCastException.
        // Progress is hidden on both outcomes.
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
