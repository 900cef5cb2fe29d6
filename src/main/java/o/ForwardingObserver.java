/*
 * Adapts a SelectedPaymentInstruments callback: the results object given to read goes, with the
 * AtomicReference from the constructor, to getRightToForgetResponse.read, while success values and
 * errors go straight to the wrapped delegate.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingObserver<T> implements SelectedPaymentInstruments<T> {
    private AtomicReference<UnlockingPumpResponse$ProcessedPreAuthPaymentResults> reference;
    private SelectedPaymentInstruments<? super T> delegate;

    public ForwardingObserver(AtomicReference<UnlockingPumpResponse$ProcessedPreAuthPaymentResults> reference, SelectedPaymentInstruments<? super T> delegate) {
        this.reference = reference;
        this.delegate = delegate;
    }

    @Override
    public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults results) {
        getRightToForgetResponse.read(this.reference, results);
    }

    @Override
    public final void onSuccess(T t) {
        // No state is kept here, so each value and error reaches the delegate unchanged and in the
        // order received.
        this.delegate.onSuccess(t);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Throwable error) {
        this.delegate.MediaBrowserCompat$CustomActionResultReceiver(error);
    }
}
