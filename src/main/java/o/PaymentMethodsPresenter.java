/*
 * Operations a payment-methods presenter offers: loading, deleting and remembering methods, tender
 * types, the refresh flag and unsupported methods.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;

import java.util.List;

/** The payment methods' presenter calls (o/OaidMsaClient.java). */
public interface PaymentMethodsPresenter {
    void deletePaymentMethod(DismissAction paymentMethod);

    void loadTenderTypes();

    String getExternalId();

    /**
     * PaymentConfirmClickListener passes -1 here with the picked method.
     */
    void onPaymentMethodResult(DismissAction paymentMethod, int resultCode);

    void markRefreshRequired();

    List<UnsupportedPaymentMethod> getUnsupportedPaymentMethods();

    void showUnsupportedPaymentMethods();

    void rememberPaymentMethod(DismissAction paymentMethod);

    void loadPaymentMethods();

    void loadMaintenanceToast();
}
