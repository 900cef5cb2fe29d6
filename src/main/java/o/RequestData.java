/*
 * Delays a Single's outcome through a scheduler. subscribeActual gives the downstream a container
 * first, then subscribes to the source through DelayObserver. A success is passed to the scheduler
 * as a task with delay and unit. An error uses that delay only when delayError is true, and zero
 * otherwise. The upstream handle and each scheduled task go through getRightToForgetResponse.read
 * with the same container the downstream received.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.TimeUnit;

public final class RequestData<T> extends Single<T> {
    private SingleSource<? extends T> source;
    final long delay;
    final TimeUnit unit;
    final getExtendedPaymentTenderData scheduler;
    final boolean delayError;

    public RequestData(SingleSource<? extends T> source, long delay, TimeUnit unit, getExtendedPaymentTenderData scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(SelectedPaymentInstruments<? super T> observer) {
        // The container reaches the downstream before the source is subscribed, so it exists
        // before any upstream signal or scheduled task.
        SquareRelativeLayout disposable = new SquareRelativeLayout();
        observer.read(disposable);
        this.source.subscribe(new DelayObserver(disposable, observer));
    }

    final class DelayObserver implements SelectedPaymentInstruments<T> {
        private RequestData parent = RequestData.this;
        private final SquareRelativeLayout container;
        final SelectedPaymentInstruments<? super T> downstream;

        DelayObserver(SquareRelativeLayout container, SelectedPaymentInstruments<? super T> downstream) {
            this.container = container;
            this.downstream = downstream;
        }

        /**
         * The upstream's handle goes into the shared container rather than downstream, which only
         * ever sees the container.
         */
        @Override
        public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults disposable) {
            getRightToForgetResponse.read(this.container, disposable);
        }

        @Override
        public final void b_(T t) {
            // The value is not delivered here; it is captured in a task handed to the scheduler
            // with the parent's delay and unit.
            getRightToForgetResponse.read(this.container, this.parent.scheduler.RemoteActionCompatParcelizer(new OnSuccessTask(t), this.parent.delay, this.parent.unit));
        }

        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(Throwable th) {
            // With delayError false, the error task is scheduled with 0L; with true, it waits as
            // long as a success would.
            getRightToForgetResponse.read(this.container, this.parent.scheduler.RemoteActionCompatParcelizer(new OnErrorTask(th), this.parent.delayError ? this.parent.delay : 0L, this.parent.unit));
        }

        /**
         * When run, passes the captured value to the downstream success callback.
         */
        final class OnSuccessTask implements Runnable {
            private DelayObserver parent = DelayObserver.this;
            private final T value;

            OnSuccessTask(T o) {
                this.value = o;
            }

            @Override
            public final void run() {
                this.parent.downstream.b_(this.value);
            }
        }

        /**
         * When run, passes the captured Throwable to the downstream error callback.
         */
        final class OnErrorTask implements Runnable {
            private DelayObserver parent = DelayObserver.this;
            private final Throwable error;

            OnErrorTask(Throwable th) {
                this.error = th;
            }

            @Override
            public final void run() {
                this.parent.downstream.MediaBrowserCompat$CustomActionResultReceiver(this.error);
            }
        }
    }
}
