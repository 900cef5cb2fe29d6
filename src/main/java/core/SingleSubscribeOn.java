/*
 * A Single that subscribes to its source through a scheduler. On subscription the downstream
 * receives a combined observer as its disposable. That observer's run method is then scheduled,
 * and it subscribes upstream from whatever thread the scheduler uses. Success and error signals
 * pass straight through. The observer keeps two handles: its own atomic reference for the
 * upstream, and a separate slot for the scheduled task.
 */
package core;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {

    private SingleSource<? extends T> source;

    private TaskScheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(final ResultObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, this.source);

        // The downstream gets the handle before anything is scheduled, so it can dispose even
        // before the source is subscribed.
        observer.onSubscribe(parent);

        final TaskHandle f = this.scheduler.scheduleDirect(parent);
        // The scheduled task's handle goes into the sequential slot, so a later dispose also
        // reaches the pending or running task.
        DisposableHelper.replace(parent.sequential, f);
    }

    static final class SubscribeOnObserver<T>
            extends AtomicReference<TaskHandle>
            implements ResultObserver<T>, TaskHandle, Runnable {

        final TaskHandleSlot sequential;

        private ResultObserver<? super T> downstream;

        private SingleSource<? extends T> source;

        SubscribeOnObserver(ResultObserver<? super T> downstream, SingleSource<? extends T> source) {
            this.downstream = downstream;
            this.source = source;
            this.sequential = new TaskHandleSlot();
        }

        @Override
        public void onSubscribe(TaskHandle d) {
            // The upstream handle is stored in this object's own atomic reference, which
            // isDisposed reads.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Both the upstream handle and the scheduled task handle are released.
            DisposableHelper.dispose(this);
            this.sequential.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, so the source's subscribe work happens off the
            // caller's thread.
            source.subscribe(this);
        }
    }
}
