/*
 * Wraps a Single source so that a consumer sees each success value before the downstream observer
 * does. The outer class hands a new wrapping observer to the source. That inner observer forwards
 * subscription and error signals unchanged. On success it runs the consumer and then forwards the
 * value, unless the consumer threw.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class AfterSuccessSingle<T> extends Single<T> {

    private SingleSource<T> source;

    final ValueConsumer<? super T> onAfterSuccess;

    public AfterSuccessSingle(SingleSource<T> source, ValueConsumer<? super T> onAfterSuccess) {
        this.source = source;
        this.onAfterSuccess = onAfterSuccess;
    }

    @Override
    public final void IconCompatParcelizer(SingleResultObserver<? super T> actual) {

        // A new wrapper is created on each call, so each downstream observer gets its own link to
        // the source.
        source.MediaBrowserCompat$CustomActionResultReceiver(new AfterSuccessObserver(actual));


    }

    final class AfterSuccessObserver implements SingleResultObserver<T> {
        private AfterSuccessSingle outer = AfterSuccessSingle.this;

        private SingleResultObserver<? super T> downstream;

        AfterSuccessObserver(SingleResultObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public final void onSubscribe(SubscriptionHandle d) {

            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {

            // The consumer runs before the value reaches downstream. If it throws a non-fatal
            // error, downstream receives that error through onError and never receives the value.
            try {
                outer.onAfterSuccess.accept(value);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onSuccess(value);

        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
