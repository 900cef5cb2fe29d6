package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/** RxJava 2's subscribeOn operator as the pump-unlock presenter builds it: subscribes to its source on the scheduler. */
public final class CodeRegisterRequest<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Scheduler scheduler;

    public CodeRegisterRequest(ObservableSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).subscribeOn(scheduler).subscribe(observer);
    }
}
