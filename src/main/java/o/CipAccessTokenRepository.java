package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

/** RxJava 2's completable observeOn, under the name o/EmailPresenterImpl.java gives it. */
public final class CipAccessTokenRepository extends Completable {
    private final Completable operator;

    public CipAccessTokenRepository(CompletableSource source, Scheduler scheduler) {
        this.operator = new CompletableObserveOn(source, scheduler);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }
}
