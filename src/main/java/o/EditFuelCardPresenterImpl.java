/*
 * Validates an edit-card form and forwards submission to the attached view. validateFields checks
 * its rules in a fixed order and stops at the first match. A match reports
 * showValidationError(true) and returns true; if no rule matches, it reports
 * showValidationError(false) and returns false. Each view call is skipped when no view is
 * attached.
 */
package o;

import android.util.Patterns;

public final class EditFuelCardPresenterImpl extends BaseViewPresenter<EditFuelCardView> implements EditFuelCardPresenter {

    public EditFuelCardPresenterImpl(PresenterHost host) {
        super(host);
    }


    // Returns true when a validation error was shown to the user
    @Override // o.EditFuelCardPresenter
    public boolean validateFields(String tpinNew, String tpinNewConfirm, String emailConfirm, String email, boolean addressChanged, boolean emailChanged) {
        // A TPIN mismatch wins over every email rule, so a mismatched TPIN with an empty email
        // shows no empty-email error.
        if (!AnalyticsDatabase_Impl.areEqual(tpinNewConfirm, tpinNew)) {
            EditFuelCardView view = getView();
            if (view != null) {
                view.showValidationError(true);
            }
            return true;
        } else if (!AnalyticsDatabase_Impl.areEqual(email, emailConfirm) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            EditFuelCardView view = getView();
            if (view != null) {
                view.showValidationError(true);
            }
            return true;
        } else if (!AnalyticsDatabase_Impl.areEqual(email, emailConfirm) && email.length() == 0) {
            EditFuelCardView view = getView();
            if (view != null) {
                view.showValidationError(true);
            }
            EditFuelCardView currentView = getView();
            if (currentView != null) {
                currentView.showEmptyEmailError();
            }
            return true;
        } else if (addressChanged && !emailChanged) {
            EditFuelCardView view = getView();
            if (view != null) {
                view.showValidationError(true);
            }
            return true;
        } else {
            if (!addressChanged && emailChanged) {
                EditFuelCardView view = getView();
                if (view != null) {
                    view.showValidationError(false);
                }
            } else {
                EditFuelCardView view = getView();
                if (view != null) {
                    view.showValidationError(false);
                }
            }
            return false;
        }
    }

    @Override // o.EditFuelCardPresenter
    public void submit() {
        EditFuelCardView view = getView();
        if (view != null) {
            view.onSubmit();
        }
    }
}
