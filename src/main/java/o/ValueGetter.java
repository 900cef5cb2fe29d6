/*
 * Generic supplier interface: get returns a value of type T.
 */
package o;

public interface ValueGetter<T> {
    T get();
}
