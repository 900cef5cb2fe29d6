package o;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's main-thread scheduler under the pump-unlock presenter's name. */
public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static RxScheduler get() {
        return new RxScheduler(AndroidSchedulers.mainThread());
    }
}
