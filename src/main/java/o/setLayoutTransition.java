/*
 * An empty interface with no members.
 */
package o;

public interface setLayoutTransition {
}
