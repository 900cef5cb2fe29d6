/*
 * A callback with one method that accepts a value of type T.
 */
package app;

public interface ValueReceiver<T> {
    void receive(T t);
}
