/*
 * View contract for a screen, extending BaseView. It covers loading and progress states, errors,
 * messages, dialogs, toasts and snackbars, opening fragments with options, and navigating back,
 * home or finishing the screen. isActive reports the view's active state.
 */
package o;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface LayoutViewHolderFactory extends BaseView {
    void clearForm();

    void dismissDialog();

    void finishScreen();

    void hideProgress();

    boolean isActive();

    void navigateBack();

    void navigateToHome();

    void openFragment(Fragment fragment, FragmentOptions options);

    void refresh();

    void resetState();

    void showDialog(String title, String message);

    void showEmptyState();

    void showError(String message);

    void showError(String title, String message);

    void showLoading();

    void showMessage(String title, String message);

    void showRetry();

    void showSnackbar(String title, String message);

    void showSuccess();

    void showToast(String message);
}
