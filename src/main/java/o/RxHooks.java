package o;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJava 2's assembly hooks (RxJavaPlugins.onAssembly) under the names the presenters call. */
public final class RxHooks {
    private RxHooks() {
    }

    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Observable<T> applyObservable(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Single<T> applySingle(Single<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static io.reactivex.Completable onAssembly(io.reactivex.Completable source) {
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(source);
    }

    public static <T> Single<T> onAssembly(Single<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Single<T> wrap(Single<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }
}
