package o

import io.reactivex.disposables.Disposable

/** Ends the signed-in session. */
interface LogoutDataSource {

    /**
     * Signs the user out: the sign-in service revokes the stored tokens, Adobe is told, and the
     * stored session is removed from the device. [onSignedOut] runs on the main thread once the
     * session is gone; it runs whether or not the service could be reached.
     */
    fun logout(onSignedOut: () -> Unit): Disposable
}
