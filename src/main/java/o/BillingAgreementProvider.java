/*
 * Declares a ProviderBase that also supplies a PayPalConfiguration$Companion.
 */
package o;

public interface BillingAgreementProvider extends ProviderBase {
    public PayPalConfiguration$Companion getConfiguration();
}
