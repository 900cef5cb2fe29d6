/*
 * Mutable pair of public int fields, both starting at zero.
 */
package app;

public final class IntPair {
    public int first;
    public int second;
}
