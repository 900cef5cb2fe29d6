/*
 * Marker interface that extends setStatusCode without adding any members.
 */
package o;

public interface getUnsupportedPaymentMethodType extends setStatusCode {
}
