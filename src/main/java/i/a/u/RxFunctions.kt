package i.a.u

/** RxJava 2's functional interfaces under the shrunk names the pay-for-fuel service imports. */
typealias d_2 = io.reactivex.functions.BooleanSupplier
typealias f_2<T, R> = io.reactivex.functions.Function<T, R>
typealias g_2<T> = io.reactivex.functions.Predicate<T>
