package o;

/**
 * Base of {@link CardNumberFormatter}, which adds nothing.
 */
public class FormatterBase {
}
