/*
 * View contract for a payment details screen, covering navigation, dialogs, messages, loading
 * state and the list of details.
 */
package o;

import java.util.LinkedHashMap;

public interface PaymentDetailsView extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
    void clearInput();

    void closeScreen();

    void navigateBack();

    void navigateHome();

    void openFragment(androidx.fragment.app.Fragment fragment, boolean addToBackStack, app.TransitionType animation);

    void refreshView();

    void setTitle(int titleRes);

    /**
     * A LinkedHashMap keeps insertion order, so the details arrive in the order the caller added
     * them.
     */
    void showDetails(LinkedHashMap<String, String> details);

    void showDialog(String title, String message, String positiveText, String negativeText);

    void showErrorRes(int messageRes);

    void showLoading();

    void showMessage(String message);

    void showSuccess();

    void showTitledMessage(String title, String message, int iconRes);
}
