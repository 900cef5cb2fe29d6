package o

/** An OAuth 2 authorization code that the hosted login page sent back, and the redirect it was sent to. */
class AuthorizationGrant(val code: String, val redirectUri: String)

/** Extra settings of a token request: the redirect the grant names (null for the configured one). */
class TokenRequestOptions(val redirectUri: String? = null)
