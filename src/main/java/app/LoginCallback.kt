package app

/**
 * Hears how a session set-up that the consent step started ended (o/AuthManager.startLogin). Its name in
 * o/LoginResultCallback.java; `o.LoginCallback` is the sign-in screen's listener, another class.
 */
interface LoginCallback {
    fun onSuccess()

    fun onCancelled()
}
