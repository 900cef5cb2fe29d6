package app;

import io.reactivex.functions.Function;

/** RxJava's {@link Function} under the name the app's mapping steps in this package implement. */
public interface Mapper<T, R> extends Function<T, R> {
}
