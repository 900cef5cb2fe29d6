package o;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJava 2's plug-in hooks (RxJavaPlugins) under the pump-unlock presenter's name. */
public final class RxHooks {
    private RxHooks() {
    }

    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }
}
