/*
 * Extends the loader contract with a store operation that writes a value for a given target.
 */
package o;

public interface AuthorizationCallback<T, V> extends AuthorizationLoader<T, V> {

    void store( Target<?> target, V value);

    @Override
    V load( T ref, Target<?>  target);
}
