/*
 * Wraps a downstream observer so that disposing it runs the upstream's disposal as a task handed
 * to the given scheduler instead of on the caller's thread. read subscribes the inherited source
 * with a SubscribeOnObserver, which passes items, errors and completion through until it is
 * disposed. The wrapper's AtomicBoolean value is the shared disposed flag, checked on every
 * signal.
 */
package o;

import io.reactivex.ObservableSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class getPasswordlessRegistration<T> extends getUserInfo<T, T> {
    private getExtendedPaymentTenderData scheduler;

    public getPasswordlessRegistration(ObservableSource<T> observableSource, getExtendedPaymentTenderData scheduler) {
        super(observableSource);
        this.scheduler = scheduler;
    }

    @Override
    public final void read(getExecutingFlowRule<? super T> downstream) {
        // Downstream never sees the raw upstream handle; it receives the wrapper, so its dispose
        // calls go through the scheduler.
        IconCompatParcelizer.RemoteActionCompatParcelizer(new SubscribeOnObserver<>(downstream, this.scheduler));
    }

    /**
     * The AtomicBoolean value starts false and becomes true on the first dispose call, from which
     * point item and completion signals are dropped.
     */
    static final class SubscribeOnObserver<T> extends AtomicBoolean implements getExecutingFlowRule<T>, UnlockingPumpResponse$ProcessedPreAuthPaymentResults {
        UnlockingPumpResponse$ProcessedPreAuthPaymentResults upstream;
        private getExecutingFlowRule<? super T> downstream;
        private getExtendedPaymentTenderData scheduler;

        SubscribeOnObserver(getExecutingFlowRule<? super T> downstream, getExtendedPaymentTenderData scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override // o.getExecutingFlowRule
        public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults stateChangeMessage) {
            // The incoming handle is stored only when the check on the current and new values
            // passes; downstream then gets this wrapper, not stateChangeMessage.
            if (getRightToForgetResponse.MediaBrowserCompat$CustomActionResultReceiver(this.upstream, stateChangeMessage)) {
                this.upstream = stateChangeMessage;
                this.downstream.read(this);
            }
        }

        @Override // o.getExecutingFlowRule
        public final void RemoteActionCompatParcelizer(T t) {
            if (!get()) {
                this.downstream.RemoteActionCompatParcelizer(t);
            }
        }

        @Override // o.getExecutingFlowRule
        public final void MediaBrowserCompat$CustomActionResultReceiver(Throwable th) {
            // Errors arriving after disposal are not delivered downstream but handed to
            // setRewardsList.IconCompatParcelizer.
            if (get()) {
                setRewardsList.IconCompatParcelizer(th);
            } else {
                this.downstream.MediaBrowserCompat$CustomActionResultReceiver(th);
            }
        }

        @Override // o.getExecutingFlowRule
        public final void I_() {
            if (!get()) {
                this.downstream.I_();
            }
        }

        @Override // o.UnlockingPumpResponse$ProcessedPreAuthPaymentResults
        public final void IconCompatParcelizer() {
            // compareAndSet lets only the first call schedule a DisposeTask, so repeated calls do
            // nothing; write reports true at once, even before the task has run.
            if (compareAndSet(false, true)) {
                this.scheduler.MediaBrowserCompat$CustomActionResultReceiver(new DisposeTask());
            }
        }

        @Override // o.UnlockingPumpResponse$ProcessedPreAuthPaymentResults
        public final boolean write() {
            return get();
        }

        // Disposes the upstream on the scheduler's thread.
        final class DisposeTask implements Runnable {
            private SubscribeOnObserver observer = SubscribeOnObserver.this;

            DisposeTask() {
            }

            @Override // java.lang.Runnable
            public final void run() {
                // Reads upstream when the task runs on the scheduler, so it uses whatever handle
                // read stored last.
                this.observer.upstream.IconCompatParcelizer();
            }
        }
    }
}
