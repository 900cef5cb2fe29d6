/*
 * A single yes-or-no check that implementers answer through isMet.
 */
package app;

public interface Condition {
    boolean isMet();
}
