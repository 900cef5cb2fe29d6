/*
 * View contract driven by EnrollmentPresenter callbacks: three setState overloads plus error,
 * failure and success displays, on top of BaseView.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface EnrollmentView extends BaseView {
    void setState(boolean showError);

    void setState();

    void setState(int showError);

    void showErrorMessage();

    void showFailure();

    void showSuccess();
}
