/*
 * Turns one single-value source into another by applying a mapper to its value. On subscription it
 * subscribes the source with a MapObserver, which passes the subscription handle and any error
 * through unchanged. On success it maps the value and hands the result downstream.
 */
package app;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class MappedSingle<T, R> extends Single<R> {
    private SingleSource<? extends T> source;
    private MapperFunction<? super T, ? extends R> mapper;

    public MappedSingle(SingleSource<? extends T> singleSource, MapperFunction<? super T, ? extends R> mapper) {
        this.source = singleSource;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(SingleResultObserver<? super R> observer) {
        this.source.subscribe(new MapObserver(observer, this.mapper));
    }

    static final class MapObserver<T, R> implements SingleResultObserver<T> {
        private MapperFunction<? super T, ? extends R> mapper;
        private SingleResultObserver<? super R> downstream;

        MapObserver(SingleResultObserver<? super R> observer, MapperFunction<? super T, ? extends R> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override // app.SingleResultObserver
        public final void onSubscribe(SubscriptionHandle subscription) {
            this.downstream.onSubscribe(subscription);
        }

        @Override // app.SingleResultObserver
        public final void onSuccess(T t) {
            R r;
            try {
                // A throwable from the mapper, or a null result, goes to downstream onError once
                // ErrorUtils.throwIfFatal has seen it. As a result, downstream onSuccess never
                // receives null.
                r = this.mapper.apply(t);
                Objects.requireNonNull(r, "The mapper function returned a null value.");
            } catch (Throwable th) {
                ErrorUtils.throwIfFatal(th);
                this.downstream.onError(th);
                return;
            }
            // This call sits outside the try, so an exception thrown downstream is not turned into
            // a second, onError, signal.
            this.downstream.onSuccess(r);
        }

        @Override // app.SingleResultObserver
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
