/*
 * Reactive operator that replaces an upstream error with a success value. subscribeActual wraps
 * each downstream observer in a MapObserver before subscribing to the source. That observer passes
 * subscription and success straight through and rewrites only onError. A null fallback is reported
 * as a NullPointerException whose cause is the original error.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.CompositeException;

// On error emits the value from errorMapper, or defaultValue when there is no mapper.
public final class ErrorFallbackSingle<T> extends Single<T> {
    final T defaultValue;
    final ValueMapper<? super Throwable, ? extends T> errorMapper;
    private  SingleSource<? extends T> source;

    final class MapObserver implements SingleResultObserver<T> {
        /**
         * Captures the enclosing operator so onError can read its mapper and default.
         */
        private ErrorFallbackSingle parent = ErrorFallbackSingle.this;
        private final SingleResultObserver<? super T> downstream;

        MapObserver(SingleResultObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public final void onError(Throwable error) {
            Object value;
            if (this.parent.errorMapper != null) {
                try {
                    value = this.parent.errorMapper.apply(error);
                } catch (Throwable mapperError) {
                    // Mapper failures pass through FatalErrorHelper first. If it returns, they are
                    // sent downstream in a CompositeException together with the original error, so
                    // neither is lost.
                    FatalErrorHelper.throwIfFatal(mapperError);
                    this.downstream.onError(new CompositeException(new Throwable[]{error, mapperError}));
                    return;
                }
            } else {
                // With no mapper, defaultValue is used even when null. The check below then turns
                // it into an error.
                value = this.parent.defaultValue;
            }

            if (value == null) {
                NullPointerException nullValueError = new NullPointerException("Value supplied was null");
                nullValueError.initCause(error);
                this.downstream.onError(nullValueError);
                return;
            }

            this.downstream.onSuccess((T) value);
        }

        public final void onSubscribe(SubscriptionHandle handle) {
            this.downstream.onSubscribe(handle);
        }

        public final void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }
    }

    public ErrorFallbackSingle(SingleSource<? extends T> source, ValueMapper<? super Throwable, ? extends T> errorMapper, T defaultValue) {
        this.source = source;
        this.errorMapper = errorMapper;
        this.defaultValue = defaultValue;

    }

    public final void subscribeActual(SingleResultObserver<? super T> observer) {
        this.source.subscribe(new MapObserver(observer));
    }

}
