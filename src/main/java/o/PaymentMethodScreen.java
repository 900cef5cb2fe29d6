/*
 * The payment-methods screen as a PaymentMethodFragment: it builds its presenter and answers the
 * presenter's view calls by updating the list, messages and error state. Most calls first check
 * that the fragment is attached or has a view, and do nothing otherwise.
 */
package o;

import android.view.View;
import android.widget.Toast;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;

import java.util.List;

/**
 * The payment-methods screen (PaymentMethodFragment.newInstance): the user's payment methods at the payments server,
 * through the presenter o/OaidMsaClient.java over the repository o/OaidClient.java.
 */
public final class PaymentMethodScreen extends PaymentMethodFragment<PaymentMethodScreenPresenter> {

    @Override
    protected PaymentMethodScreenPresenter getPresenter() {
        // Builds a new presenter on each call; requireContext throws if the fragment is not
        // attached, and the repository gets the application context rather than the fragment's.
        return new PaymentMethodScreenPresenter(requireContext(), this, new OaidClient(requireContext().getApplicationContext()),
                ProductionSchedulerProvider.getInstance());
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPaymentMethods(List<DismissAction> paymentMethods) {
        // A list arriving while the fragment is detached or before the adapter exists is dropped,
        // not queued.
        if (isAdded() && adapter != null) showCards(paymentMethods);
    }

    @Override
    public void showTenderTypes() {
        onDataChanged();
    }

    @Override
    public void onSelectionConfirmed() {
        if (isAdded()) getParentFragmentManager().popBackStack();
    }

    @Override
    public void onSelectionCancelled() {
        if (isAdded()) getParentFragmentManager().popBackStack();
    }

    @Override
    public void showUnsupportedPaymentMethods(List<UnsupportedPaymentMethod> list) {
        showUnsupported(list);
    }

    @Override
    public void setErrorVisible(boolean visible) {
        View view = getView();
        if (view == null) return;
        // The two containers are always set opposite: true shows the error and hides the list,
        // false the reverse.
        view.findViewById(R.id.error_state_container).setVisibility(visible ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.payment_list_container).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoadError() {
        showErrorState();
    }

    @Override
    public void showMaintenanceMessage(boolean visible, String message) {
        if (getView() != null) showInfoMessage(visible, message);
    }
}
