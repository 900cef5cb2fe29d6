package o;

/**
 * Supplies an object on demand through a single no-argument read method.
 */
public interface setPaymentStatusCode {
    Object read();
}
