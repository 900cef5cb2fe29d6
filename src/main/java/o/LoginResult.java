/*
 * Mutable holder of seven public fields with no behaviour.
 */
package o;

public final class LoginResult {

    public int descriptor;
    public int itemIndex;
    public int offset;
    public char firstChar;
    public char secondChar;
    public int start;
    public int end;
}
