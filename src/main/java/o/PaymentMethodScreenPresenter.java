package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import java.util.List;

/** The payment-methods screen's presenter: the screen's calls (PaymentMethodPresenter) on o/OaidMsaClient.java. */
public final class PaymentMethodScreenPresenter extends OaidMsaClient<PaymentMethodScreen> implements PaymentMethodPresenter {

    public PaymentMethodScreenPresenter(Context context, PaymentMethodScreen view, PaymentMethodsRepository repository,
                                        BaseSchedulerProvider schedulerProvider) {
        super(context, view, repository, schedulerProvider);
    }

    /** The maintenance notice; the list is read again from the server. */
    @Override
    public void loadData() {
        loadMaintenanceToast();
        markRefreshRequired();
    }

    @Override
    public void loadCards() {
        loadPaymentMethods();
    }

    /** The pay-for-fuel flow's site (its methods are picked for it). */
    @Override
    public String getSource() {
        String externalId = getExternalId();
        return externalId == null ? "" : externalId;
    }

    @Override
    public List<UnsupportedPaymentMethod> getCardTypes() {
        return getUnsupportedPaymentMethods();
    }

    @Override
    public void removeCard(DismissAction card, int position) {
        deletePaymentMethod(card);
    }

    @Override
    public void onRetry() {
        markRefreshRequired();
        loadPaymentMethods();
    }

    @Override
    public void onViewReady() {
        showUnsupportedPaymentMethods();
    }
}
