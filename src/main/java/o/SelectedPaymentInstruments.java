/*
 * Callback that receives a subscription handle and then either a success value or an error.
 */
package o;

public interface SelectedPaymentInstruments<T> {
    void onError(Throwable throwable);

    void onSuccess(T t);

    void onSubscribe(SubscriptionHandle handle);
}
