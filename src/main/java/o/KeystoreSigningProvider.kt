/*
 * Signs strings with an EC private key kept in the Android Keystore under one alias, and creates
 * the key pair on first use. Both sign() and publicKey() go through getOrCreateKeyPair. It loads
 * the keystore, generates the pair if the alias is absent, and rebuilds a KeyPair from the private
 * entry and the certificate's public key. The private key works only within five seconds of a user
 * authentication, so signing must closely follow a successful prompt.
 */
package o

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PublicKey
import java.security.Signature

/** Keeps an EC key pair in the Android Keystore and signs data with its private key. */
class KeystoreSigningProvider : SigningProvider {
    companion object {
        private const val KEYSTORE_NAME = "AndroidKeyStore"
        private const val SIGNATURE_ALGORITHM = "SHA256withECDSA"
        private const val KEY_ALIAS = "Authentication"
        /**
         * A 256-bit EC key selects the P-256 curve.
         */
        private const val KEY_SIZE = 256
        private const val USER_AUTH_REQUIRED = true
        /**
         * Seconds that a successful authentication keeps the private key usable; after that, key
         * operations fail until the user authenticates again.
         */
        private const val AUTH_VALIDITY_SECONDS = 5
    }

    /**
     * The string becomes bytes through toByteArray's UTF-8 default and is signed with
     * SHA256withECDSA, and the raw signature bytes go to ByteEncoder.
     */
    @Throws(Exception::class)
    override fun sign(data: String): String =
        ByteEncoder.encode(
            getSignature().apply { update(data.toByteArray()) }.sign(),
        )

    @Throws(Exception::class)
    override fun publicKey(): PublicKey = getOrCreateKeyPair().public

    private fun getSignature(): Signature {
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        try {
            signature.initSign(getOrCreateKeyPair().private)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Key was invalidated - delete it and create a new one
            val keyStore = KeyStore.getInstance(KEYSTORE_NAME)
            // load(null) must run before the AndroidKeyStore can be read or edited.
            keyStore.load(null)
            keyStore.deleteEntry(KEY_ALIAS)
            // The new key has not yet been authenticated against, so this retry can itself throw,
            // and that exception reaches the caller.
            signature.initSign(getOrCreateKeyPair().private)
        }
        return signature
    }

    private fun getOrCreateKeyPair(): KeyPair {
        val keyStore = KeyStore.getInstance(KEYSTORE_NAME).apply { load(null) }
        // A null entry means the alias does not exist yet, which triggers generation below.
        var entry = keyStore.getEntry(KEY_ALIAS, null)
        if (entry == null) {
            KeyPairGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE_NAME)
                .apply {
                    initialize(
                        KeyGenParameterSpec
                            .Builder(
                                KEY_ALIAS,
                                KeyProperties.PURPOSE_SIGN,
                            ).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setKeySize(KEY_SIZE)
                            .setUserAuthenticationRequired(USER_AUTH_REQUIRED)
                            .apply {
                                // API 30+ uses new authentication parameters
                                if (Build.VERSION.SDK_INT >= 30) {
                                    setUserAuthenticationParameters(
                                        AUTH_VALIDITY_SECONDS,
                                        KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL,
                                    )
                                } else {
                                    // Below API 30 uses old method
                                    setUserAuthenticationValidityDurationSeconds(AUTH_VALIDITY_SECONDS)
                                }
                            }.build(),
                    )

                    generateKeyPair()
                }
            // Reload keystore to get newly created key
            keyStore.load(null)
            entry = keyStore.getEntry(KEY_ALIAS, null)
        }

        // Throws ClassCastException if the alias holds something other than a private key entry.
        val privateKey = (entry as KeyStore.PrivateKeyEntry).privateKey
        // The keystore exposes the public half through the certificate it stores with the pair.
        val publicKey = keyStore.getCertificate(KEY_ALIAS).publicKey
        return KeyPair(publicKey, privateKey)
    }
}
