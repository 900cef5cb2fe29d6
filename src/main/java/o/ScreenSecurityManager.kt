package o

/**
 * Whether a screen that shows card data is up (o/CardinalWebFragment.java sets it while its view exists, next to the
 * window's FLAG_SECURE). Created on first use.
 */
class ScreenSecurityManager {
    @JvmField
    val flagHolder = SecureFlagHolder()

    companion object {
        @JvmField
        var instance: ScreenSecurityManager? = null
    }
}

/** The secure state: set while a secure screen shows, cleared when its view goes. */
class SecureFlagHolder {
    var isSecure: Boolean = false
        private set

    fun applySecureFlag() {
        isSecure = true
    }

    fun clearSecureFlag() {
        isSecure = false
    }
}
