package o

/**
 * Result of an auth check: success or failure, nothing else.
 */
interface AuthCallback {

    fun onSuccess()

    fun onFailure()
}
