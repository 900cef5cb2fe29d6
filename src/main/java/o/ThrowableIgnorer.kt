/*
 * Stateless error callback that ignores the thrown value and always calls ErrorHandler.onError.
 */
package o

object ThrowableIgnorer : DeleteAccountResponse {
    override fun accept(throwable: Any?) {
        ErrorHandler.onError()
    }
}
