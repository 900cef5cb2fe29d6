package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

/** RxJava 2's observeOn of an Observable (ObservableObserveOn) as the payment-methods presenter builds it. */
public final class UpdateEmailOrMobileNumberDataSealed<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Scheduler scheduler;
    private final boolean delayError;
    private final int bufferSize;

    public UpdateEmailOrMobileNumberDataSealed(ObservableSource<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableObserveOn<>(source, scheduler, delayError, bufferSize).subscribe(observer);
    }
}
