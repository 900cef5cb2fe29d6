/*
 * Contract for inserting a character sequence given two int arguments, reporting the outcome as a
 * boolean.
 */
package o;

public interface TextInserter {
    boolean insert(CharSequence charSequence, int i, int i2);
}
