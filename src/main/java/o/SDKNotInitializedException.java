/*
 * Declares one read method mapping a PreferredPaymentMethodsClient to an
 * ExtendedInvalidKeySpecException.
 */
package o;

public interface SDKNotInitializedException {
	ExtendedInvalidKeySpecException read(PreferredPaymentMethodsClient preferredPaymentMethodsClient);
}
