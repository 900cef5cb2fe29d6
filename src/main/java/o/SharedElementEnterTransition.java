/*
 * Declares an empty marker type, implemented by SharedElementReturnTransition.
 */
package o;

public interface SharedElementEnterTransition {
}
