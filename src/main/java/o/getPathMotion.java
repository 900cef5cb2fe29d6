/*
 * Final subclass of getPropagation that adds no members of its own.
 */
package o;

public final class getPathMotion extends getPropagation {
}
