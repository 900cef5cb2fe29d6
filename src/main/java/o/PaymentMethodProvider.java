/*
 * Declares a BaseProvider that can also supply a PaymentMethodItem.
 */
package o;

public interface PaymentMethodProvider extends BaseProvider {
    PaymentMethodItem getPaymentMethodItem();
}
