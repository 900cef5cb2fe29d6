/*
 * Authentication states with integer codes, plus a lookup from an int to a state.
 */
package o

/**
 * To contain the authentication states
 */
enum class AuthenticationState(val code: Int?) {
    AUTH_NOT_CONFIGURED_ON_DEVICE(0),
    AUTH_CONFIGURED_ON_DEVICE(1),
    AUTH_PENDING(2),
    AUTH_SUCCESSFUL(3);

    companion object {
        /**
         * Unlisted values, such as 0 or 7, give AUTH_NOT_CONFIGURED_ON_DEVICE.
         */
        fun fromInt(value: Int) = when (value) {
            1 -> AUTH_CONFIGURED_ON_DEVICE
            2 -> AUTH_PENDING
            3 -> AUTH_SUCCESSFUL
            else -> AUTH_NOT_CONFIGURED_ON_DEVICE
        }
    }
}
