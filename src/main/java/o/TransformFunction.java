package o;

import kotlin.jvm.functions.Function1;

/**
 * Represents a function with one argument.
 *
 * @param <T> the first function argument type
 * @param <V> the function result type
 */
public interface TransformFunction<T, V> extends ValueProperty<V>, Function1<T, V> {
    /**
     * Applies this function to the given argument.
     *
     * @param obj the function argument
     * @return the function result
     */
    V apply(T obj);

    Converter<T, V> asConverter();

    /**
     * Represents a function with one argument.
     *
     * @param <T> the first function argument type
     * @param <V> the function result type
     */
    public interface Converter<T, V> extends ValueGetter<V>, Function1<T, V> {}
}
