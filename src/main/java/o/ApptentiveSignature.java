package o;

/**
 * Immutable pair of token and secret strings, fixed at construction.
 */
public final class ApptentiveSignature {

    public final String token;
    public final String secret;

    public ApptentiveSignature(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
