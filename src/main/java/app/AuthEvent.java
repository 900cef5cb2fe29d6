/*
 * Enumerates six login, logout and token-revocation outcomes; ALL_TYPES lists every constant in
 * declaration order.
 */
package app;

public enum AuthEvent {
    LOGIN_ERROR,
    LOGOUT_START,
    LOGOUT_SUCCESS,
    REVOKE_TOKEN_SUCCESS,
    REVOKE_TOKEN_FAILURE,
    LOGOUT_FAILURE;

    private static final AuthEvent[] ALL_TYPES = {LOGIN_ERROR, LOGOUT_START, LOGOUT_SUCCESS, REVOKE_TOKEN_SUCCESS, REVOKE_TOKEN_FAILURE, LOGOUT_FAILURE};
}
