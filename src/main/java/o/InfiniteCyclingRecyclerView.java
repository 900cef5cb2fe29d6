/*
 * Single-result observer that routes a success value or an error to one of two consumers. It is
 * also the disposable for its own subscription, holding the upstream in its AtomicReference
 * through getRightToForgetResponse.setOnce. If a consumer throws, the throwable goes to
 * UnlockingPumpResponse$MobileFuelTransactionResponse.read and then to setRewardsList.onError. On
 * the error path, the original error and the new one are combined in a CompositeException.
 */
package o;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class InfiniteCyclingRecyclerView<T> extends AtomicReference<UnlockingPumpResponse$ProcessedPreAuthPaymentResults> implements SelectedPaymentInstruments<T>, UnlockingPumpResponse$ProcessedPreAuthPaymentResults {
    private DeleteAccountResponse<? super Throwable> errorConsumer;
    private DeleteAccountResponse<? super T> successConsumer;

    public InfiniteCyclingRecyclerView(DeleteAccountResponse<? super T> deleteAccountResponse, DeleteAccountResponse<? super Throwable> deleteAccountResponse2) {
        this.successConsumer = deleteAccountResponse;
        this.errorConsumer = deleteAccountResponse2;
    }

    @Override // o.SelectedPaymentInstruments
    public final void onSubscribe(UnlockingPumpResponse$ProcessedPreAuthPaymentResults unlockingPumpResponse$ProcessedPreAuthPaymentResults) {
        getRightToForgetResponse.setOnce(this, unlockingPumpResponse$ProcessedPreAuthPaymentResults);
    }

    @Override // o.SelectedPaymentInstruments
    public final void onSuccess(T t) {
        // lazySet only swaps the reference, so the upstream is not disposed here, and isDisposed
        // already reports true while the consumer runs.
        lazySet(getRightToForgetResponse.DISPOSED);
        try {
            this.successConsumer.accept(t);
        } catch (Throwable th) {
            UnlockingPumpResponse$MobileFuelTransactionResponse.read(th);
            setRewardsList.onError(th);
        }
    }

    @Override // o.SelectedPaymentInstruments
    public final void onError(Throwable th) {
        lazySet(getRightToForgetResponse.DISPOSED);
        try {
            this.errorConsumer.accept(th);
        } catch (Throwable th2) {
            UnlockingPumpResponse$MobileFuelTransactionResponse.read(th2);
            setRewardsList.onError(new CompositeException(th, th2));
        }
    }

    @Override // o.UnlockingPumpResponse$ProcessedPreAuthPaymentResults
    public final boolean isDisposed() {
        return get() == getRightToForgetResponse.DISPOSED;
    }

    @Override // o.UnlockingPumpResponse$ProcessedPreAuthPaymentResults
    public final void dispose() {
        getRightToForgetResponse.read(this);
    }
}
