/*
 * Extends Api with a single method that takes a cancellation cause and returns a boolean.
 */
package o;

public interface GoogleApiAvailabilityLight extends Api {
    boolean handleCancellation(Throwable cause);
}
