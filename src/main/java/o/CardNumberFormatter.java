/*
 * Declares a final subclass that adds nothing to what FormatterBase provides.
 */
package o;

public final class CardNumberFormatter extends FormatterBase {
}
