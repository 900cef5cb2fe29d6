package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

/** RxJava 2's subscribeOn of an Observable (ObservableSubscribeOn) as the payment-methods presenter builds it. */
public final class CodeRegisterRequest<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Scheduler scheduler;

    public CodeRegisterRequest(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableSubscribeOn<>(source, scheduler).subscribe(observer);
    }
}
