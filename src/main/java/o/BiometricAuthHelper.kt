/*
 * Coordinates user authentication with the keystore-backed signer. It records a per-profile auth
 * status in preferences, opens biometric enrollment or security settings, and shows either a
 * BiometricPrompt or the system device-credential screen. Prompt results arrive through
 * SigningCallback or KeyCallback. These set the AuthSession flag, then sign or fetch the public
 * key through the one shared provider. The credential-screen path instead keeps its AuthResult in
 * pendingCallback before it launches request 1762.
 */
package o

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import java.security.PublicKey
import androidx.core.content.ContextCompat

object BiometricAuthHelper {
    private const val PREF_NAME: String = "app_bss_status"
    /**
     * One KeystoreSigningProvider shared by every caller; signingProvider() and publicKey() both
     * go through it, so all signatures and keys come from the same keystore entry.
     */
    val provider: SigningProvider = KeystoreSigningProvider()
    /**
     * Process-wide state set by showDeviceCredentialPrompt and cleared there only when no
     * credential screen can be shown, so a second call replaces an earlier pending callback.
     */
    var pendingCallback: AuthResult? = null

    interface AuthResult

    /**
     * Asks for the public key and receives null on failure.
     */
    class KeyResult(val callback: (PublicKey?) -> Unit) : AuthResult

    /**
     * Asks for a signature and receives false with an empty string on failure.
     */
    class SignResult(
        val value: String,
        val callback: (Boolean, String) -> Unit
    ) : AuthResult

    @JvmStatic
    fun signingProvider(): SigningProvider {
        return provider
    }

    @JvmStatic
    fun storeStatus(
        status: AuthStatus,
        context: Context
    ) {
        // Keyed by the current profile key, so each profile keeps its own status code in this
        // preference store.
        PreferenceManager.save(
            context,
            PREF_NAME,
            ProfileManager.profileKey(context),
            status.code,
            Int::class.javaObjectType
        )
    }

    @JvmStatic
    fun currentStatus(context: Context): AuthStatus {
        val key: String = ProfileManager.profileKey(context)
        var raw: Int = 0
        val stored = PreferenceManager.load(context, PREF_NAME, Int::class.javaObjectType)
        // With no stored map or no entry for this profile, raw stays 0 and fromCode(0) decides the
        // status.
        if (stored != null && stored.containsKey(key)) {
            raw = stored[key]
        }
        return AuthStatus.fromCode(raw)
    }

    @JvmStatic
    fun handleStatus(
        status: AuthStatus?,
        context: Context
    ) {
        var effective = status
        // AUTH_CONFIGURED_ON_DEVICE must not overwrite a profile that is already AUTH_PENDING or
        // AUTH_SUCCESSFUL, so in that case nothing is stored; a null status also stores nothing.
        if (effective == AuthStatus.AUTH_CONFIGURED_ON_DEVICE) {
            val current: AuthStatus = currentStatus(context)
            if (current == AuthStatus.AUTH_PENDING || current == AuthStatus.AUTH_SUCCESSFUL) {
                effective = null
            }
        }
        effective?.let { storeStatus(it, context) }
    }

    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    @JvmStatic
    fun publicKey(): PublicKey = provider.publicKey()

    @JvmStatic
    fun openBiometricEnrollment(activity: Activity) {
        // API 30+ opens enrollment limited to strong biometrics or device credential and expects a
        // result under 4321; older versions open the general security settings with no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            intent.putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                BiometricManager.Authenticators.BIOMETRIC_STRONG or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            activity.startActivityForResult(intent, 4321)
        } else {
            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    @JvmStatic
    fun showPrompt(
        fragment: Fragment,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // A detached fragment has no context, so the prompt cannot be built and this throws before
        // anything is shown.
        val ctx = fragment.context
            ?: run {
                throw IllegalArgumentException("Context cannot be null")
            }
        // The main executor makes every callback method run on the main thread.
        val prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(ctx), callback)
        val rb = BiometricPrompt.PromptInfo.Builder()
        rb.setTitle("Confirm your identity")
        rb.setSubtitle("ExampleApp needs to confirm your identity to continue")
        // Strong biometric or device credential, the same pair the keystore key accepts on API
        // 30+. Below API 30 that pair is unsupported, so weak biometric or device credential is used.
        rb.setAllowedAuthenticators(
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) BiometricManager.Authenticators.BIOMETRIC_STRONG
            else BiometricManager.Authenticators.BIOMETRIC_WEAK) or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL
        )
        // build() throws IllegalArgumentException before anything is shown: an empty title, an
        // authenticator combination the API level does not support, or a negative button next to
        // the device credential.
        val info = rb.build()
        // androidx.biometric's prompt fragment (tag "androidx.biometric.BiometricFragment") is
        // reused by repeated calls; with nothing enrolled the callback gets the library's error.
        prompt.authenticate(info)
    }

    @JvmStatic
    fun showDeviceCredentialPrompt(
        activity: Activity?,
        callback: AuthResult?
    ) {
        // A null activity throws IllegalArgumentException before pendingCallback is touched.
        requireNotNull(activity) { "Activity cannot be null" }
        // Stored before the intent is created; on the success path it stays set while the request
        // 1762 screen is open.
        pendingCallback = callback
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent =
            keyguardManager
                .createConfirmDeviceCredentialIntent("Confirm your identity", "ExampleApp needs to confirm your identity to continue")
                ?: run {
                    // No secure lock screen: report failure instead of opening a screen.
                    pendingCallback = null
                    // A null callback matches neither branch, so nobody is notified.
                    when (callback) {
                        is KeyResult -> callback.callback(null)
                        is SignResult -> callback.callback(false, "")
                    }
                    return
                }
        activity.startActivityForResult(intent, 1762)
    }

    class SigningCallback(
        private val context: Context,
        private val alias: String,
        private val onResult: (Boolean, String) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)
            // Any prompt error, user cancellation included, marks the session unauthenticated and
            // reports (false, "").
            AuthSession.setAuthenticated(context, false)
            onResult(false, "")
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // The session is marked authenticated before signing, so a signing failure still
            // leaves it true while reporting (false, ""); the alias string itself is the data that
            // gets signed.
            AuthSession.setAuthenticated(context, true)
            try {
                val signature = signingProvider().sign(alias)
                onResult(true, signature)
            } catch (e: Exception) {
                onResult(false, "")
            }
        }
    }

    class KeyCallback(
        private val context: Context,
        private val onKey: (PublicKey?) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)
            AuthSession.setAuthenticated(context, false)
            onKey(null)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // As with signing, the flag is set before the key lookup, and any exception from the
            // provider becomes a null key.
            AuthSession.setAuthenticated(context, true)
            val key =
                try {
                    signingProvider().publicKey()
                } catch (e: Exception) {
                    null
                }
            onKey(key)
        }
    }
}
