package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

/** RxJava 2's completable subscribeOn, under the name o/EmailPresenterImpl.java gives it. */
public final class $r8$lambda$dpSlc1hb_Ck3g9MWUUcb8NVPzPU extends Completable {
    private final Completable operator;

    public $r8$lambda$dpSlc1hb_Ck3g9MWUUcb8NVPzPU(CompletableSource source, Scheduler scheduler) {
        this.operator = new CompletableSubscribeOn(source, scheduler);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }
}
