/*
 * Declares a SourceElementProvider subtype that also exposes a OneTimePayment.
 */
package o;

public interface BrowserSwitchError extends SourceElementProvider {
    OneTimePayment getOneTimePayment();
}
