package o;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleUnsubscribeOn;

/** RxJava 2's unsubscribeOn of a Single (SingleUnsubscribeOn) as the rewards section's presenter builds it. */
public final class SingleWithScheduler<T> extends Single<T> {
    private final SingleSource<T> source;
    private final Scheduler scheduler;

    public SingleWithScheduler(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        new SingleUnsubscribeOn<>(source, scheduler).subscribe(observer);
    }
}
