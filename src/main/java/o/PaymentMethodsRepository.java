/*
 * Source of payment methods: one-shot Single reads and deletion, a synchronous snapshot from
 * getPaymentMethods, and an Observable that can emit each new list.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** Where the payment methods come from (o/OaidClient.java). */
public interface PaymentMethodsRepository {
    void selectPaymentMethod(DismissAction paymentMethod);

    Single<Boolean> deletePaymentMethod(DismissAction paymentMethod);

    Single<Result> loadPaymentMethods(Context context);

    List<DismissAction> getPaymentMethods();

    boolean isRefreshRequired();

    Single<Result> getTenderTypes();

    Single<Result> loadAccounts();

    /**
     * Unlike the Single calls, this stream may deliver more than one list over time.
     */
    Observable<List<DismissAction>> observePaymentMethods();

    void addPayPalPaymentMethod();

    List<UnsupportedPaymentMethod> getUnsupportedPaymentMethods();

    String getExternalId();

    void rememberPaymentMethod(DismissAction paymentMethod);

    void markRefreshRequired();
}
