/*
 * Declares an empty interface that adds no methods of its own.
 */
package o;

public interface ActionCallback {
}
