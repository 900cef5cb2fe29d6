package o;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;

/** RxJava's Completable.andThen(Observable) operator (CompletableAndThenObservable) under the name the consent step gives it. */
public final class CompletableThenObservable<R> extends Observable<R> {
    private final Observable<R> chained;

    public CompletableThenObservable(CompletableSource source, ObservableSource<? extends R> next) {
        this.chained = new CompletableAndThenObservable<>(source, next);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        chained.subscribe(observer);
    }
}
