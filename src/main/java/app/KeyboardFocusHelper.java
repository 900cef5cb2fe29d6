/*
 * Declares an empty final class that has no members, no state and no behaviour.
 */
package app;

public final class KeyboardFocusHelper {
}
