package o;

/**
 * An error of a PayPal request; {@link PayPalRequest} is one and lists more.
 */
public interface PayPalError {
}
