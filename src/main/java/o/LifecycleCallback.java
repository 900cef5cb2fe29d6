/*
 * Empty generic marker interface with two type parameters and no methods.
 */
package o;

public interface LifecycleCallback<P, Q> {
}
