/*
 * Declares a single load operation that yields a value from a reference and a target.
 */
package o;

public interface AuthorizationLoader<T, V> {
    V load( T ref, Target<?>  target);
}
