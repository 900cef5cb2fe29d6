/*
 * Exposes a single yes-or-no query on whether something is blocked.
 */
package app;

public interface BlockState {
    boolean isBlocked();
}
