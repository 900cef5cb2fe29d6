/*
 * Single-method function from T to R whose apply may throw any Throwable, including checked ones.
 */
package app;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}
