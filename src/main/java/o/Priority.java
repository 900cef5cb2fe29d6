/*
 * Four priority levels.
 */
package o;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;

    /**
     * The levels in declaration order.
     */
    private static final Priority[] ORDER = {IMMEDIATE, HIGH, NORMAL, LOW};
}
