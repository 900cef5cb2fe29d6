package o;

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

import java.util.List;

/** The presenter of the payment-methods screen (o/PaymentMethodFragment.java) as the screen calls it. */
public interface PaymentMethodPresenter extends BasePresenter {
    void loadData();

    void loadCards();

    String getSource();

    List<UnsupportedPaymentMethod> getCardTypes();

    void removeCard(DismissAction card, int position);

    void onRetry();

    void onViewReady();
}
