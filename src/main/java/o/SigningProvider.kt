package o

import java.security.PublicKey

/**
 * A contract for private key signing.
 */
interface SigningProvider {
    /**
     * Callers must catch Exception; the BiometricAuthHelper callbacks turn a failure into false or
     * null.
     */
    @Throws(Exception::class)
    fun sign(data: String): String

    @Throws(Exception::class)
    fun publicKey(): PublicKey
}
