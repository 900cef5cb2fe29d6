/*
 * Declares what a presenter can ask of the payment-methods screen: show DismissAction lists and
 * unsupported methods, toggle the list and error states, post toast, info, maintenance and plain
 * messages, and report a confirmed or cancelled selection. The interface holds no state, so each
 * implementing screen decides how these updates render and in what order.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.List;

/** The payment-methods screen as its presenters (o/OaidMsaClient.java) and base (o/PaymentMethodFragment.java) drive it. */
public interface PaymentMethodsView extends BaseView {
    void showCards(List<DismissAction> items);

    void showList(boolean visible);

    void showToast(String message);

    void onDataChanged();

    void showErrorState();

    void updateListVisibility();

    void showInfoMessage(boolean isVisible, String message);

    void showUnsupported(List<UnsupportedPaymentMethod> list);

    void showMessage(String message);

    void showPaymentMethods(List<DismissAction> paymentMethods);

    void showTenderTypes();

    void onSelectionConfirmed();

    void onSelectionCancelled();

    void showUnsupportedPaymentMethods(List<UnsupportedPaymentMethod> list);

    void setErrorVisible(boolean visible);

    void showLoadError();

    void showMaintenanceMessage(boolean visible, String message);
}
