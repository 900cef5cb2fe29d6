package app

/**
 * Picks the screens' variant for the app's identity platform. The app's user identity is CIP's
 * (o/UserIdentityRepositoryProvider gives the CIP repository), so the CIP variant runs.
 */
object CipToggle {

    /** True while the user identity is the CIP platform's (see UserIdentityRepositoryProvider). */
    const val IDENTITY_IS_CIP = true

    @JvmStatic
    fun choose(cip: () -> Unit, other: () -> Unit) {
        if (IDENTITY_IS_CIP) cip() else other()
    }
}
