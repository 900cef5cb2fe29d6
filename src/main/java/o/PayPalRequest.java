/*
 * Extends PayPalError with getErrors, which returns a list of further PayPalError values.
 */
package o;

import java.util.List;

public interface PayPalRequest extends PayPalError {

    List<PayPalError> getErrors();

}
