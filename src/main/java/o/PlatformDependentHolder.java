/*
 * Holds one shared BraintreeClientHolder, created once when the class loads and returned by
 * getInstance.
 */
package o;

public final class PlatformDependentHolder {
    private static final BraintreeClientHolder INSTANCE = new BraintreeClientHolder("kotlin.internal.PlatformDependent");

    public static final BraintreeClientHolder getInstance() {
        return INSTANCE;
    }
}
