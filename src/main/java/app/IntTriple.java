/*
 * Mutable group of three public int fields, each starting at zero.
 */
package app;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
