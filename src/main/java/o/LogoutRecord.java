/*
 * Mutable holder of four public fields with no behaviour.
 */
package o;

public final class LogoutRecord {
    public int count;
    public char firstChar;
    public char secondChar;
    public int end;
}
