package o;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Consumer;

import java.util.List;

/** A new list of the shared payment methods (CrashReporter) shows on the presenter's screen, on the main thread. */
public final class PaymentMethodsObserver implements Consumer<Object> {
    private final OaidMsaClient<?> presenter;

    public PaymentMethodsObserver(OaidMsaClient<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object paymentMethods) {
        new Handler(Looper.getMainLooper()).post(() -> presenter.view.showPaymentMethods((List<DismissAction>) paymentMethods));
    }
}
