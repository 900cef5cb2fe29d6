package i.a

/** RxJava 2's Observable and ObservableSource under the shrunk names the pay-for-fuel service imports. */
typealias j_2<T> = io.reactivex.Observable<T>
typealias k_2<T> = io.reactivex.ObservableSource<T>
