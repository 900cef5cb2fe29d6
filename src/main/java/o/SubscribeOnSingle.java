package o;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

/** RxJava 2's subscribeOn of a Single (SingleSubscribeOn) as the presenters build it. */
public final class SubscribeOnSingle<T> extends Single<T> {
    private final SingleSource<T> source;
    private final Scheduler scheduler;

    public SubscribeOnSingle(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        new SingleSubscribeOn<>(source, scheduler).subscribe(observer);
    }
}
