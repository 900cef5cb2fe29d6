/*
 * Declares a single callback that accepts a value of the type parameter StateT and returns
 * nothing.
 */
package o;

public interface PriceMatchNavigationOrigin$PaymentSuccessfulScreen<StateT>
{
    void read(final StateT state);
}
