package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/** RxJava 2's unsubscribeOn operator as the older register form's presenter builds it: disposes its source on the scheduler. */
public final class ScheduledObservable<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Scheduler scheduler;

    public ScheduledObservable(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).unsubscribeOn(scheduler).subscribe(observer);
    }
}
