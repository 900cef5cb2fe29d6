/*
 * Mutable box around one public int field, which starts at zero.
 */
package app;

public final class IntHolder {
    public int value;
}
