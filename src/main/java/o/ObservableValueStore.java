/*
 * A ValueSource that also takes values through a boolean-returning put.
 */
package o;

public interface ObservableValueStore<T> extends ValueSource<T> {
    boolean put(T value);
}
