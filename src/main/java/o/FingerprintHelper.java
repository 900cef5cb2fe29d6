/*
 * Gives API-level-guarded access to the platform fingerprint service. Availability checks return
 * false, and authentication does nothing, below API 23 or when no FingerprintManager can be
 * obtained. Public methods go through private static helpers into the nested FingerprintApi, which
 * casts its Object parameters to framework types and makes the actual calls. CryptoObjectWrapper
 * mirrors the platform crypto object, holding one of a signature, cipher or MAC, and is converted
 * in both directions around each call. Platform callbacks are forwarded to the AuthCallback base
 * class, whose methods default to no-ops, and a successful result is rewrapped in
 * AuthenticationResultWrapper.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * The helper keeps only the context, and every query fetches the system service again rather than
 * caching it.
 */
@Deprecated
public class FingerprintHelper {

    private final Context context;

    /**
     * Static factory; each call builds a new helper around the given context.
     */
    public static FingerprintHelper from(Context context) {
        return new FingerprintHelper(context);
    }

    private FingerprintHelper(Context context) {
        this.context = context;
    }

    /**
     * True only on API 23 or later when a fingerprint manager is available and reports enrolled
     * fingerprints; false in every other case.
     */
    public boolean hasEnrolledFingerprints() {
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerprintManager = getFingerprintManager(context);

            return fingerprintManager != null && FingerprintApi.hasEnrolledFingerprints(fingerprintManager);
        }
        return false;
    }

    /**
     * Uses the same guards as hasEnrolledFingerprints, and reports whether fingerprint hardware is
     * present.
     */
    public boolean isHardwareDetected() {
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerprintManager = getFingerprintManager(context);

            return fingerprintManager != null && FingerprintApi.isHardwareDetected(fingerprintManager);
        }
        return false;
    }

    /**
     * Starts a platform fingerprint scan. Below API 23, or without a fingerprint manager, it
     * returns silently and the callback is never invoked, so callers should check availability
     * first.
     */
    public void authenticate(CryptoObjectWrapper crypto,
                             int flags,
                             CancellationSignalProvider cancel,
                             AuthCallback callback,
                             Handler handler) {
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerprintManager = getFingerprintManager(context);

            if (fingerprintManager != null) {
                CancellationSignal cancellationSignal = null;

                // The cancellation provider is optional; without one, null is passed as the
                // signal.
                if (cancel != null) {
                    // The provider's signal is cast to android.os.CancellationSignal, so it must
                    // supply that type or a ClassCastException follows.
                    cancellationSignal = (CancellationSignal) cancel.getCancellationSignal();
                }

                // A null wrapper, or one with every field null, converts to a null crypto object,
                // so authentication then runs without one.
                FingerprintApi.authenticate(fingerprintManager,
                        toCryptoObject(crypto),
                        cancellationSignal,
                        flags,
                        wrapCallback(callback),
                        handler);
            }
        }
    }

    private static FingerprintManager getFingerprintManager(Context context) {
        return FingerprintApi.getFingerprintManager(context);
    }

    private static FingerprintManager.CryptoObject toCryptoObject(CryptoObjectWrapper crypto) {
        return FingerprintApi.toCryptoObject(crypto);
    }

    /**
     * Converts a platform crypto object back into a wrapper; the success callback uses this to
     * report its result.
     */
    static CryptoObjectWrapper wrapCryptoObject(FingerprintManager.CryptoObject crypto) {
        return FingerprintApi.wrap(crypto);
    }

    /**
     * Forwards each of the four platform events to cb; cb must be non-null, or the first event
     * throws a NullPointerException.
     */
    private static FingerprintManager.AuthenticationCallback wrapCallback(final AuthCallback cb) {
        return new FingerprintManager.AuthenticationCallback() {
            @Override public void onAuthenticationError(int errMsgId, CharSequence errString) {
                cb.onAuthenticationError(errMsgId, errString);
            }

            @Override public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                cb.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // When the platform result carries no crypto object, wrap returns null and the
                // result wrapper holds null.
                cb.onAuthenticationSucceeded(new AuthenticationResultWrapper(wrapCryptoObject(FingerprintApi.getCryptoObject(result))));
            }

            @Override public void onAuthenticationFailed() {
                cb.onAuthenticationFailed();
            }
        };
    }

    /**
     * Subclasses override only the events they need; every method defaults to doing nothing.
     */
    public static abstract class AuthCallback {
        /**
         * Called when a fatal error has occurred.
         *
         * @param errMsgId an integer identifying the error message
         * @param errString a human-readable error string that can be shown in UI
         */
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // no-op
        }

        /**
         * Called when a recoverable error has been encountered during authentication. The help
         * string is provided to give the user guidance for what went wrong.
         *
         * @param helpMsgId an integer identifying the error message
         * @param helpString a human-readable string that can be shown in UI
         */
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // no-op
        }

        /**
         * Called when a fingerprint is recognized.
         */
        public void onAuthenticationSucceeded(AuthenticationResultWrapper result) {
            // no-op
        }

        /**
         * Called when a fingerprint is valid but not recognized.
         */
        public void onAuthenticationFailed() {
            // no-op
        }
    }

    /**
     * Each constructor sets one of the three fields and leaves the other two null, so at most one
     * getter returns non-null.
     */
    public static class CryptoObjectWrapper {
        private final Signature signature;
        private final Cipher cipher;
        private final Mac mac;

        public CryptoObjectWrapper(Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoObjectWrapper(Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoObjectWrapper(Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }

        public Signature getSignature() {
            return signature;
        }

        public Cipher getCipher() {
            return cipher;
        }

        public Mac getMac() {
            return mac;
        }
    }

    /**
     * Result of a successful authentication, holding the associated crypto object.
     */
    public static final class AuthenticationResultWrapper {
        private final CryptoObjectWrapper cryptoObject;

        public AuthenticationResultWrapper(CryptoObjectWrapper crypto) {
            cryptoObject = crypto;
        }

        /**
         * Obtain the crypto object associated with this transaction
         *
         * @return crypto object provided to {@link FingerprintHelper#authenticate}.
         */
        public final CryptoObjectWrapper getCryptoObject() { return cryptoObject; }
    }

    /**
     * Every method casts its Object arguments to the framework type, so passing any other type
     * throws a ClassCastException.
     */
    static class FingerprintApi {
        static boolean hasEnrolledFingerprints(Object fingerprintManager) {
            return ((FingerprintManager)fingerprintManager).hasEnrolledFingerprints();
        }

        static boolean isHardwareDetected(Object fingerprintManager) {
            return ((FingerprintManager)fingerprintManager).isHardwareDetected();
        }

        static void authenticate(Object fingerprintManager,
                                 Object crypto,
                                 CancellationSignal cancel,
                                 int flags,
                                 Object authenticationCallback,
                                 Handler handler) {
            ((FingerprintManager)fingerprintManager).authenticate(
                    (FingerprintManager.CryptoObject)crypto,
                    cancel,
                    flags,
                    (FingerprintManager.AuthenticationCallback)authenticationCallback,
                    handler);
        }

        static FingerprintManager.CryptoObject getCryptoObject(Object authenticationResult) {
            return ((FingerprintManager.AuthenticationResult)authenticationResult).getCryptoObject();
        }

        public static FingerprintManager getFingerprintManager(Context context) {
            // On API 23 the service is requested directly. Above 23 it is returned only if the
            // package manager reports the fingerprint feature, and below 23 the result is null.
            if (Build.VERSION.SDK_INT == 23) {
                return context.getSystemService(FingerprintManager.class);
            } else if (Build.VERSION.SDK_INT > 23) {
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                    return context.getSystemService(FingerprintManager.class);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        /**
         * Checks the cipher, then the signature, then the MAC, and wraps the first non-null one.
         * For example, a wrapper built from a Mac has a null cipher and signature, so the third
         * branch builds the object. Null input or all-null fields give null.
         */
        public static FingerprintManager.CryptoObject toCryptoObject(CryptoObjectWrapper crypto) {
            if (crypto == null) {
                return null;
            } else if (crypto.getCipher() != null) {
                return new FingerprintManager.CryptoObject(crypto.getCipher());
            } else if (crypto.getSignature() != null) {
                return new FingerprintManager.CryptoObject(crypto.getSignature());
            } else if (crypto.getMac() != null) {
                return new FingerprintManager.CryptoObject(crypto.getMac());
            }

            return null;
        }

        /**
         * Follows the same cipher, signature, MAC order as toCryptoObject; a null platform object
         * casts without error and yields null.
         */
        public static CryptoObjectWrapper wrap(Object crypto) {
            FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject)crypto;

            if (cryptoObject == null) {
                return null;
            }

            if (cryptoObject.getCipher() != null) {
                return new CryptoObjectWrapper(cryptoObject.getCipher());
            }

            if (cryptoObject.getSignature() != null) {
                return new CryptoObjectWrapper(cryptoObject.getSignature());
            }

            if (cryptoObject.getMac() != null) {
                return new CryptoObjectWrapper(cryptoObject.getMac());
            }

            return null;
        }
    }
}
