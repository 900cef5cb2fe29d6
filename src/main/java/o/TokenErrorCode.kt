package o

/**
 * Each constant pairs with its numeric status code, 35 or 31.
 * (Named ErrorStatusCode, as its only caller o/LoginPresenter.java reads it; nothing names TokenErrorCode.)
 */
enum class ErrorStatusCode(@JvmField val value: Int) {
    ERROR_STATUS_CODE_TOKEN_UNRECOGNISED(35),
    ERROR_STATUS_CODE_TOKEN_EXPIRED(31)
}
