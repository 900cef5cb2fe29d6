/*
 * Supplies one client object in addition to the error-source members it inherits.
 */
package o;

public interface PayPalClientProvider extends PayPalErrorSource {
   PayPalClient getClient();
}
