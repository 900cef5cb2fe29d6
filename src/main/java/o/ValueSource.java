/*
 * Generic source that delivers values of type T to an observer accepting T or any supertype.
 */
package o;

public interface ValueSource<T> {
    void observe(ValueObserver<? super T> observer);
}
