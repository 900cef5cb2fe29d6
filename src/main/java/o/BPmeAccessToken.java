/*
 * A plain mutable holder for an access token, its refresh token, its expiresIn value and its
 * credentials.
 */
package o;

public final class BPmeAccessToken {
    public String accessToken;

    public Credentials credentials;

    public int expiresIn;

    public String refreshToken;
}
