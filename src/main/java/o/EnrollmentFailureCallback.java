package o;

public final class EnrollmentFailureCallback implements DeleteAccountResponse {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;

        // Ignores its argument. Progress is hidden before the failure is shown.
        it.view.hideProgress();
        it.view.showFailure();
    }

    public EnrollmentFailureCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }
}
