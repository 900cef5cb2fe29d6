/*
 * Reports a validation result for a consent. write dispatches code 10607 when the payload is empty
 * and code 10608 when the payload is set but the error text is not empty. When the payload is set
 * and the error text is empty, it passes the activity, consent and marketing data to
 * write(activity, consentId, marketing.data). dispatch always logs the error code, description and
 * message. When a postalCode listener is present, dispatch also logs the marketing state and
 * passes the listener an error ValidateResponse with the application context. The static counters
 * flowState and writeToDB are updated with modulo-128 arithmetic at each step and decide which
 * branches run.
 */
package o;

import android.app.Activity;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public final class setTransactionId extends getTermsAndConditionsApprovedVersion {
    // Both counters only steer branches; an even value takes the throwing path.
    private static int flowState;
    private static final setMarketingEmail logger;
    private static int writeToDB;

    setTransactionId() {
    }

    static {
        writeToDB = 1;
        logger = setMarketingEmail.getInstance();
        int state = flowState;
        // shifted plus negated works out to flowState + 57; with flowState still 0 the sum is 57,
        // which is odd, so writeToDB becomes 57.
        int shifted = (state | 0x39) << 1;
        int negated = -(state & ~0x39 | ~state & 0x39);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        writeToDB = sum % 128;
        if (sum % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void write(getConsentId consentId, Activity activity, setPersonalMarketing marketing, setPostalCode postalCode, String message) {
        // Adds 91 to flowState, and the parity of the result picks which of the two payload checks
        // runs.
        int next = flowState + 92 - 1;
        writeToDB = next % 128;
        checks:
        {
            if (next % 2 == 0) {
                boolean payloadEmpty = consentId.payload.equalsIgnoreCase("");
                ((setTransactionId) null).superHashCode();
                if (payloadEmpty) {
                    break checks;
                }
            } else if (consentId.payload.equalsIgnoreCase("")) {
                break checks;
            }
            writeToDB = (flowState + 4 - 1) % 128;
            // A null payload or error throws NullPointerException, since equalsIgnoreCase is
            // called on the field itself.
            if (!consentId.payload.equalsIgnoreCase("")) {
                if (!consentId.error.equalsIgnoreCase("")) {
                    dispatch(postalCode, new setMobileNumber(10608), activity, marketing, message);
                    int counter = writeToDB;
                    int common = counter & 0x6b;
                    // Equals writeToDB + 107, reduced modulo 128 into flowState.
                    int sum = ((counter | 0x6b) & ~common) + (common << 1);
                    flowState = sum % 128;
                    if (sum % 2 == 0) {
                        return;
                    }
                    ((setTransactionId) null).superHashCode();
                    return;
                }
                writeToDB = (flowState + 113) % 128;
                // On this path no error code is dispatched, and the overload receives the
                // marketing data instead of the message.
                write(activity, consentId, marketing.data);
                int counter = writeToDB;
                int common = counter & 0x3f;
                int combined = counter ^ 0x3f | common;
                flowState = ((common & combined) + (combined | common)) % 128;
                return;
            }
        }
        // Reached only through break checks, that is, when the payload is empty.
        dispatch(postalCode, new setMobileNumber(10607), activity, marketing, message);
        writeToDB = (flowState + 100 - 1) % 128;
    }

    private static void dispatch(setPostalCode postalCode, setMobileNumber error, Activity activity, setPersonalMarketing marketing, String message) {
        int state = flowState;
        int low = state & 0xf;
        int high = state | 0xf;
        // Equals flowState + 15; with flowState 0 the sum is 15, which is odd, so the else branch
        // logs the error.
        int sum = (low ^ high) + ((high & low) << 1);
        writeToDB = sum % 128;
        report:
        {
            if (sum % 2 == 0) {
                logger.logError(String.valueOf(error.code), error.description, message);
                int length = ((Object[]) null).length;
                if (postalCode == null) {
                    break report;
                }
            } else {
                logger.logError(String.valueOf(error.code), error.description, message);
                // Without a listener only the log entry is made, and the response, the state log
                // and the callback are all skipped.
                if (postalCode == null) {
                    break report;
                }
            }
            ValidateResponse response = new ValidateResponse(setMobileWalletActivated.ERROR, error);
            logger.write(marketing.state.toString());
            postalCode.onValidated(activity.getApplicationContext(), response, "");
            int current = flowState;
            writeToDB = ((current & 0xd) + (current | 0xd)) % 128;
        }
        int current = flowState;
        int common = current & 0x7d;
        int combined = current ^ 0x7d | common;
        // Equals flowState + 125; an odd total returns normally, for example 125 when flowState is
        // 0.
        int total = (common & combined) + (combined | common);
        writeToDB = total % 128;
        if (total % 2 != 0) {
            return;
        }
        throw new ArithmeticException();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
