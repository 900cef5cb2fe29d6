/*
 * Marker interface for a type comparable to itself or a supertype; it declares no methods.
 */
package o;

public interface ComparableHolder<T extends Comparable<? super T>> {
}
