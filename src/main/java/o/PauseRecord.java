/*
 * Mutable holder of a character and a count.
 */
package o;

public final class PauseRecord {
    public char character;
    public int count;
}
