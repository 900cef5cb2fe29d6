/*
 * Contract for testing whether an outcome is handled, approved and complete.
 */
package app;

public interface PaymentResultChecker {
    boolean canHandle(PaymentOutcome paymentOutcome);

    boolean isApproved(PaymentOutcome paymentOutcome);

    boolean isComplete(PaymentOutcome paymentOutcome);
}
