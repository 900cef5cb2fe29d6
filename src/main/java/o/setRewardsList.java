package o;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJava 2's assembly hooks (RxJavaPlugins.onAssembly) under the names the feedback section calls. */
public final class setRewardsList {
    private setRewardsList() {
    }

    public static <T> Single<T> MediaBrowserCompat$CustomActionResultReceiver(Single<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Observable<T> write(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static io.reactivex.Completable write(io.reactivex.Completable source) {
        return RxJavaPlugins.onAssembly(source);
    }
}
