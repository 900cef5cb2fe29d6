package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJavaPlugins.onAssembly as the view generators' chain names it; RemoteActionCompatParcelizer subscribes an observer. */
public final class AssemblyHooks {
    private AssemblyHooks() {
    }

    /** RxJavaPlugins.onAssembly itself, as the feedback presenter (o/MessagePayload.kt) calls it. */
    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Assembled<T> write(Observable<T> source) {
        return new Assembled<>(RxJavaPlugins.onAssembly(source));
    }

    /** RxJavaPlugins.onAssembly as the wallet's list-read steps (app/PaymentInstrumentsMapper.java) call it. */
    public static <T> Single<T> onSingle(Single<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Observable<T> onObservable(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Single<T> onSingleAssembly(Single<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static <T> Observable<T> onObservableAssembly(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }

    public static final class Assembled<T> extends Observable<T> {
        private final Observable<T> source;

        Assembled(Observable<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }

        public void RemoteActionCompatParcelizer(Observer<? super T> observer) {
            subscribe(observer);
        }
    }
}
