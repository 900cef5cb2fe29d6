/*
 * Unchecked exception that carries an integer code alongside its message and optional cause.
 * Constructors without a code argument store -1.
 */
package o;

final class LoyaltyCardProvisionedRequest extends RuntimeException {
    final int code;

    LoyaltyCardProvisionedRequest(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }

    LoyaltyCardProvisionedRequest(String message, int code) {
        super(message);
        this.code = code;
    }

    LoyaltyCardProvisionedRequest(String message) {
        super(message);
        this.code = -1;
    }

    LoyaltyCardProvisionedRequest(String message, Exception cause) {
        super(message, cause);
        this.code = -1;
    }
}
