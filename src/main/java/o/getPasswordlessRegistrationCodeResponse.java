/*
 * Repeats a source: each time it completes, a stop check is asked, and the source is subscribed
 * again until the check returns true. A single SquareRelativeLayout is handed downstream once and
 * receives each new upstream handle, so downstream holds one handle across all resubscriptions.
 * The AtomicInteger in DrainingObserver counts pending resubscriptions so that completions
 * arriving during a subscribe call loop instead of recursing.
 */
package o;

import io.reactivex.ObservableSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class getPasswordlessRegistrationCodeResponse<T> extends getUserInfo<T, T> {
    private getExternalPaymentStatusDescription description;

    public getPasswordlessRegistrationCodeResponse(io.reactivex.Observable<T> observable, getExternalPaymentStatusDescription stop) {
        super(observable);
        this.description = stop;
    }

    @Override
    public final void read(getExecutingFlowRule<? super T> downstream) {
        SquareRelativeLayout sa = new SquareRelativeLayout();
        downstream.read(sa);
        new DrainingObserver<>(downstream, this.description, sa, IconCompatParcelizer).drain();
    }

    static final class DrainingObserver<T> extends AtomicInteger implements getExecutingFlowRule<T> {
        private getExecutingFlowRule<? super T> downstream;
        private getExternalPaymentStatusDescription description;
        private SquareRelativeLayout placeholder;
        private ObservableSource<? extends T> source;

        DrainingObserver(getExecutingFlowRule<? super T> downstream, getExternalPaymentStatusDescription stop, SquareRelativeLayout placeholder, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.placeholder = placeholder;
            this.source = source;
            this.description = stop;
        }

        @Override // o.getExecutingFlowRule
        public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults stateChangeMessage) {
            // Every new subscription's handle is passed to the shared placeholder rather than to
            // downstream.
            getRightToForgetResponse.read(this.placeholder, stateChangeMessage);
        }

        @Override // o.getExecutingFlowRule
        public final void RemoteActionCompatParcelizer(T t) {
            this.downstream.RemoteActionCompatParcelizer(t);
        }

        @Override // o.getExecutingFlowRule
        public final void MediaBrowserCompat$CustomActionResultReceiver(Throwable th) {
            this.downstream.MediaBrowserCompat$CustomActionResultReceiver(th);
        }

        @Override // o.getExecutingFlowRule
        public final void I_() {
            boolean stopped;
            try {
                // The check runs once per completion; true ends the repetition with a completion
                // downstream.
                stopped = this.description.MediaBrowserCompat$CustomActionResultReceiver();
            } catch (Throwable th) {
                // A throwing check ends the sequence as an error downstream, after first being
                // passed to UnlockingPumpResponse$MobileFuelTransactionResponse.read.
                UnlockingPumpResponse$MobileFuelTransactionResponse.read(th);
                this.downstream.MediaBrowserCompat$CustomActionResultReceiver(th);
                return;
            }
            if (stopped) {
                this.downstream.I_();
                return;
            }
            drain();
        }

        // Resubscribes to the source, looping while further requests arrived meanwhile.
        final void drain() {
            // Only the caller that moves the counter from 0 subscribes; others just increment.
            // Example: the first drain makes it 1 and subscribes; a synchronous completion calls
            // drain, making it 2 and returning; addAndGet(-1) gives 1, so the loop subscribes
            // again; if that completion comes later, addAndGet(-1) gives 0 and the loop exits.
            if (getAndIncrement() == 0) {
                int i = 1;
                do {
                    this.source.RemoteActionCompatParcelizer(this);
                    i = addAndGet(-i);
                } while (i != 0);
            }
        }
    }
}
