package o

/**
 * Each constant pairs with its numeric status code, 35 or 31.
 */
enum class TokenErrorCode(val code: Int) {
    ERROR_STATUS_CODE_TOKEN_UNRECOGNISED(35),
    ERROR_STATUS_CODE_TOKEN_EXPIRED(31)
}
