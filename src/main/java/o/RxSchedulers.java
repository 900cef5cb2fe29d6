package o;

import io.reactivex.schedulers.Schedulers;

/** RxJava 2's io scheduler (Schedulers.io) under the pump-unlock presenter's name. */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static RxScheduler io() {
        return new RxScheduler(Schedulers.io());
    }
}
