/*
 * Declares a payment data source that also supplies a list of credit financing options.
 */
package app;

import com.braintreepayments.api.PayPalCreditFinancing;

import java.util.List;

public interface FinancingOptionsSource extends PaymentDataSource {
    List<PayPalCreditFinancing> getFinancingOptions();
}
