/*
 * View contract adding a loading flag, an error message and progress display.
 */
package o;

public interface ProgressView extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
    void setLoading(boolean loading);

    void showError(String message);

    void showProgress();
}
