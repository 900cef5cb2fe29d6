/*
 * Single-method contract for anything that can supply a text string.
 */
package o;

public interface TextProvider {
    String getText();
}
