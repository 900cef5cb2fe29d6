package o

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import java.security.PublicKey
import o.`RecyclerView$ViewHolder`
import o.closeOptionsMenu
import o.invalidateOptionsMenu
import o.resume
import o.setMultiChoiceItems
import o.setOnDismissListener
import o.show

object BiometricAuthHelper {
    /**
     * Preference file holding one status code per profile key.
     */
    private const val PREF_NAME: String = "app_bss_status"
    /**
     * One shared provider for the process, so every signature uses the same keystore alias.
     */
    val provider: SigningProvider = KeystoreSigningProvider()
    /**
     * Holds the caller's result while the credential screen is open; a second prompt overwrites
     * the first.
     */
    var pendingCallback: AuthResult? = null

    interface AuthResult

    class KeyResult(val callback: (PublicKey?) -> Unit) : AuthResult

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
        // Stored under the current profile key, so each profile keeps its own status.
        PreferenceManager.save(
            context,
            PREF_NAME,
            ProfileManager.profileKey(context),
            status.code,
            Int::class.javaObjectType
        )
    }

    /**
     * Returns AuthStatus.fromCode(0) when the file or this profile's entry is missing.
     */
    @JvmStatic
    fun currentStatus(context: Context): AuthStatus {
        val key: String = ProfileManager.profileKey(context)
        var raw: Int = 0
        val stored = PreferenceManager.load(context, PREF_NAME, Int::class.javaObjectType)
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
        // AUTH_CONFIGURED_ON_DEVICE must not overwrite a pending or successful status; in that
        // case nothing is written. A null status is never stored.
        if (effective == AuthStatus.AUTH_CONFIGURED_ON_DEVICE) {
            val current: AuthStatus = currentStatus(context)
            if (current == AuthStatus.AUTH_PENDING || current == AuthStatus.AUTH_SUCCESSFUL) {
                effective = null
            }
        }
        effective?.let { storeStatus(it, context) }
    }

    /**
     * Strictly greater than Q, so API 29 returns false and only API 30+ returns true.
     */
    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    @JvmStatic
    fun publicKey(): PublicKey = provider.publicKey()

    @JvmStatic
    fun openBiometricEnrollment(activity: Activity) {
        // API 30+ opens enrollment for strong biometrics or device credential under request code
        // 4321; older versions open security settings with no result.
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

    // On API 29, true when the arguments and the package manager report no fingerprint, face or iris support.
    private fun noneEnrolled(fragment: setOnDismissListener): Boolean {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
            !fragment.arguments!!.getBoolean(
                "has_fingerprint",
                invalidateOptionsMenu
                    .RemoteActionCompatParcelizer(fragment.context)
            )
        ) {
            val args = fragment.arguments!!
            val ctx = fragment.context
            var hasFace = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ctx != null && ctx.packageManager != null) {
                hasFace = invalidateOptionsMenu.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(ctx.packageManager)
            }
            // An explicit has_face argument wins; the package-manager check is only the default
            // when the key is absent.
            if (!args.getBoolean("has_face", hasFace)) {
                val iris = fragment.arguments!!
                val irisCtx = fragment.context
                var hasIrisFlag = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    irisCtx != null && irisCtx.packageManager != null
                ) {
                    hasIrisFlag =
                        invalidateOptionsMenu.RemoteActionCompatParcelizer.`MediaBrowserCompat$CustomActionResultReceiver`(irisCtx.packageManager)
                }
                if (!iris.getBoolean("has_iris", hasIrisFlag)) return true
            }
        }
        return false
    }

    @JvmStatic
    fun showPrompt(
        fragment: Fragment,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // A detached fragment has no context, so this fails before a prompt is built.
        val ctx = fragment.context
            ?: run {
                throw IllegalArgumentException("Context cannot be null")
            }
        val prompt = BiometricPrompt(fragment, `RecyclerView$ViewHolder`.getMainExecutor(ctx), callback)
        val rb = BiometricPrompt.PromptInfo.Builder()
        rb.`MediaBrowserCompat$MediaItem$1` = "Confirm your identity"
        rb.`MediaBrowserCompat$ItemReceiver` = "ExampleApp needs to confirm your identity to continue"
        // Strong biometric or device credential, the same pair the keystore key accepts on API
        // 30+.
        rb.RemoteActionCompatParcelizer =
            BiometricManager.Authenticators.BIOMETRIC_STRONG or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL
        val title: CharSequence? = rb.`MediaBrowserCompat$MediaItem$1`
        // Every require below throws IllegalArgumentException before anything is shown.
        require(!TextUtils.isEmpty(title)) { "Title must be set and non-empty." }
        require(setMultiChoiceItems.IconCompatParcelizer(rb.RemoteActionCompatParcelizer)) {
            val authString: String =
                when (rb.RemoteActionCompatParcelizer) {
                    BiometricManager.Authenticators.BIOMETRIC_STRONG -> "BIOMETRIC_STRONG"
                    BiometricManager.Authenticators.BIOMETRIC_WEAK -> "BIOMETRIC_WEAK"
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL -> "DEVICE_CREDENTIAL"
                    BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL ->
                        "BIOMETRIC_STRONG | DEVICE_CREDENTIAL"
                    BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL ->
                        "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                    else -> rb.RemoteActionCompatParcelizer.toString()
                }
            "Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: $authString"
        }
        // The authenticators were set above, so the DEVICE_CREDENTIAL bit decides; rb.write is
        // used only when they are 0.
        val deviceCredentialAllowed: Boolean = if (rb.RemoteActionCompatParcelizer != 0) (rb.RemoteActionCompatParcelizer and BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0 else rb.write
        // A negative button and device credential exclude each other: exactly one must be present.
        // Here device credential is allowed, so read must stay empty.
        require(!(rb.read.isNullOrEmpty() && !deviceCredentialAllowed)) { "Negative text must be set and non-empty." }
        require(!(!TextUtils.isEmpty(rb.read) && deviceCredentialAllowed)) { "Negative text must not be set if device credential authentication is allowed." }
        val info =
            BiometricPrompt.PromptInfo(
                rb.`MediaBrowserCompat$MediaItem$1`,
                rb.`MediaBrowserCompat$ItemReceiver`,
                rb.IconCompatParcelizer,
                rb.read,
                rb.`MediaBrowserCompat$CustomActionResultReceiver`,
                rb.write,
                rb.RemoteActionCompatParcelizer
            )
        val hostFm = prompt.write
        // Returns without calling the callback when the host fragment manager is missing or either
        // of its flags is true.
        if (hostFm == null || hostFm.`MediaSessionCompat$QueueItem` || hostFm.`MediaSessionCompat$QueueItem$1`) return
        // An existing fragment with this tag is reused, so repeated calls never add a second one.
        var sheet = hostFm.findFragmentByTag("androidx.biometric.BiometricFragment") as setOnDismissListener?
        if (sheet == null) {
            sheet = setOnDismissListener.`MediaBrowserCompat$CustomActionResultReceiver`(prompt.`MediaBrowserCompat$CustomActionResultReceiver`)
            val transaction = resume(prompt.write)
            transaction.read(0, sheet, "androidx.biometric.BiometricFragment", 1)
            transaction.`MediaBrowserCompat$CustomActionResultReceiver`()
            prompt.write.write(true)
            prompt.write.IconCompatParcelizer()
        }
        val vm = sheet.IconCompatParcelizer_3
        vm.ComponentActivity = info
        val authenticators = setMultiChoiceItems.IconCompatParcelizer(info, null)
        // Only on API 23 to 29 with strong biometrics alone is an object from closeOptionsMenu
        // attached; every other case clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R && authenticators == BiometricManager.Authenticators.BIOMETRIC_STRONG) {
            vm.`MediaBrowserCompat$SearchResultReceiver` = closeOptionsMenu.IconCompatParcelizer()
        } else {
            vm.`MediaBrowserCompat$SearchResultReceiver` = null
        }
        vm.ParcelableVolumeInfo = if (sheet.`MediaBrowserCompat$CustomActionResultReceiver`()) {
            sheet.getString(2131886633)
        } else {
            null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val activityCtx = sheet.context
            // Any non-zero BIOMETRIC_WEAK result counts as not enrolled; on API 30+ a missing
            // BiometricManager counts as 1.
            val noBiometricEnrolled =
                noneEnrolled(sheet) ||
                    (
                        sheet.`MediaBrowserCompat$CustomActionResultReceiver`() &&
                            run {
                                val manager = show(show.RemoteActionCompatParcelizer(activityCtx))
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val biometricManager: BiometricManager? = manager.`MediaBrowserCompat$CustomActionResultReceiver`
                                    if (biometricManager == null) {
                                        1
                                    } else {
                                        show.IconCompatParcelizer.`MediaBrowserCompat$CustomActionResultReceiver`(
                                            biometricManager,
                                            BiometricManager.Authenticators.BIOMETRIC_WEAK
                                        )
                                    }
                                } else {
                                    manager.RemoteActionCompatParcelizer(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                                }
                            } != 0
                        )
            // Ends here without showing the prompt; the flag is set before the sheet call so the
            // call sees it.
            if (noBiometricEnrolled) {
                vm.`MediaMetadataCompat$1` = true
                sheet.RemoteActionCompatParcelizer()
                return
            }
        }
        if (vm.`MediaSessionCompat$QueueItem$1`) {
            val h = sheet.`MediaBrowserCompat$CustomActionResultReceiver`
            val delayRunnable = setOnDismissListener.MediaItem(sheet)
            // When the flag is set, showing is delayed by 600 ms instead of happening at once.
            h.postDelayed(delayRunnable, 600L)
        } else {
            sheet.IconCompatParcelizer()
        }
    }

    @JvmStatic
    fun showDeviceCredentialPrompt(
        activity: Activity?,
        callback: AuthResult?
    ) {
        // Throws IllegalArgumentException for a null activity before the callback is stored.
        requireNotNull(activity) { "Activity cannot be null" }
        pendingCallback = callback
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent =
            keyguardManager
                .createConfirmDeviceCredentialIntent("Confirm your identity", "ExampleApp needs to confirm your identity to continue")
        // Request code 1762 identifies this result in the activity's result handling.
        activity.startActivityForResult(intent, 1762)
    }

    class SigningCallback(
        private val context: Context,
        private val alias: String,
        private val onResult: (Boolean, String) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        /**
         * Any error, including a cancel, marks the session unauthenticated and reports (false,
         * "").
         */
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)
            AuthSession.setAuthenticated(context, false)
            onResult(false, "")
        }

        /**
         * Signs the alias string itself. It must run within the key's 5-second window after
         * authentication. A signing failure reports (false, "") while the session stays
         * authenticated.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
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

        /**
         * If the key cannot be read or created, null is passed on and the session stays
         * authenticated.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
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
