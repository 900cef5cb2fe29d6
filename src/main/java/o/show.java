/*
 * Works out whether the device can authenticate with a requested set of authenticators and returns
 * an integer status code. canAuthenticate chooses a path by SDK level. From 30 it asks the
 * platform manager directly. On 29 it uses that manager or a reflective fallback. Below 29 it
 * relies on the legacy manager and keyguard checks. Every device query goes through a
 * BiometricProvider, and ContextProvider backs these queries with an application Context.
 */
package o;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class show {
    /**
     * Set only on SDK 29 and above; otherwise null.
     */
    public final BiometricManager biometricManager;
    /**
     * Set only on SDK 29 and below, so on SDK 29 both managers are present.
     */
    private final getItemDelegate legacyManager;
    private final BiometricProvider provider;

    public show(final BiometricProvider biometricProvider) {
        this.provider = biometricProvider;
        this.biometricManager = Build.VERSION.SDK_INT >= 29 ? biometricProvider.getBiometricManager() : null;
        this.legacyManager = Build.VERSION.SDK_INT <= 29 ? biometricProvider.getLegacyManager() : null;
    }

    /**
     * Runs on SDK 29 when not all of the low eight authenticator bits are set. It first tries the
     * canAuthenticate(CryptoObject) overload found by reflection. If there is no usable result, it
     * takes the plain platform answer, which is 1 when there is no manager. A 0 from the platform
     * is rechecked through fallbackStatus unless the device is in the exclusion list.
     */
    private int canAuthenticateFallback() {
        boolean isExcludedDevice;
        Method findCanAuthenticateMethod = Api29.findCanAuthenticateMethod();
        if (findCanAuthenticateMethod != null) {
            BiometricPrompt.CryptoObject cryptoObject = closeOptionsMenu.toBiometricCryptoObject(closeOptionsMenu.createCryptoObject());
            Object obj = null;
            if (cryptoObject != null) {
                try {
                    if (Build.VERSION.SDK_INT == 29) {
                        obj = findCanAuthenticateMethod.invoke(biometricManager, cryptoObject);
                    }
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException unused) {
                }
                // obj stays null if the reflective call failed or was skipped. If it is null or
                // not an Integer, the plain check below runs.
                if (obj instanceof Integer) {
                    return ((Integer) obj).intValue();
                }
            }
        }
        BiometricManager biometricManager = this.biometricManager;
        int canAuthenticate = biometricManager != null ? Api29.canAuthenticate(biometricManager) : 1;
        isExcludedDevice = this.provider.isExcludedDevice();
        return (isExcludedDevice || canAuthenticate != 0) ? canAuthenticate : fallbackStatus();
    }

    /**
     * On a device that is not secure, the legacy status is returned unchanged. On a secure device,
     * any legacy status other than 0 becomes -1.
     */
    private int fallbackStatus() {
        boolean isDeviceSecure;
        isDeviceSecure = this.provider.isDeviceSecure();
        if (!isDeviceSecure) {
            return legacyStatus();
        }
        return legacyStatus() == 0 ? 0 : -1;
    }

    /**
     * Checks in order: no legacy manager gives 1, no detected hardware gives 12, no enrolled
     * fingerprints gives 11, and otherwise the result is 0.
     */
    private int legacyStatus() {
        boolean hardwareDetected;
        boolean hasEnrolledFingerprints;
        getItemDelegate getitemdelegate = this.legacyManager;
        if (getitemdelegate == null) {
            return 1;
        }
        hardwareDetected = getitemdelegate.isHardwareDetected();
        if (!hardwareDetected) {
            return 12;
        }
        hasEnrolledFingerprints = this.legacyManager.hasEnrolledFingerprints();
        return !hasEnrolledFingerprints ? 11 : 0;
    }

    /**
     * Below SDK 30, an unsupported combination gives -2, and an empty set or a missing feature
     * gives 12. For example, on SDK 29 the value 15 gives 15 & 255 = 15, not 255, so
     * canAuthenticateFallback runs. The value 255 goes straight to the platform manager.
     */
    public final int canAuthenticate(int authenticators) {
        boolean hasBiometricFeature;
        if (Build.VERSION.SDK_INT >= 30) {
            return this.biometricManager != null ? Api30.canAuthenticate(this.biometricManager, authenticators) : 1;
        }
        if (setMultiChoiceItems.isSupportedCombination(authenticators)) {
            if (authenticators == 0) {
                return 12;
            }
            hasBiometricFeature = this.provider.hasBiometricFeature();
            if (!hasBiometricFeature) {
                return 12;
            }
            // When bit 32768 is set, only device security decides the result: 11 if the device is
            // not secure, otherwise 0.
            if ((32768 & authenticators) != 0) {
                return !this.provider.isDeviceSecure() ? 11 : 0;
            } else if (Build.VERSION.SDK_INT == 29) {
                if ((authenticators & 255) != 255) {
                    return canAuthenticateFallback();
                }
                BiometricManager biometricManager = this.biometricManager;
                return biometricManager != null ? Api29.canAuthenticate(biometricManager) : 1;
            } else {
                // SDK 28 falls through to the keyguard check below. Older levels use only the
                // legacy status.
                if (Build.VERSION.SDK_INT != 28) {
                    return legacyStatus();
                }
            }
        } else {
            return -2;
        }
        // Reached only on SDK 28. An insecure keyguard gives 12; otherwise fallbackStatus decides.
        return this.provider.isKeyguardSecure() ? fallbackStatus() : 12;
    }

    static class Api29 {
        /**
         * Returns null when the platform has no canAuthenticate(CryptoObject) overload.
         */
        static Method findCanAuthenticateMethod() {
            try {
                return BiometricManager.class.getMethod("canAuthenticate", BiometricPrompt.CryptoObject.class);
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        static BiometricManager getManager(Context context) {
            return (BiometricManager) context.getSystemService(BiometricManager.class);
        }

        static int canAuthenticate(BiometricManager biometricManager) {
            return biometricManager.canAuthenticate();
        }
    }

    interface BiometricProvider {
        BiometricManager getBiometricManager();

        getItemDelegate getLegacyManager();

        boolean hasBiometricFeature();

        boolean isDeviceSecure();

        boolean isExcludedDevice();

        boolean isKeyguardSecure();
    }

    public static final class ContextProvider implements BiometricProvider {
        private final Context context;

        public ContextProvider(Context context) {
            // Keeps the application Context rather than the Context passed in, so a short-lived
            // Context is not retained.
            this.context = context.getApplicationContext();
        }

        @Override // o.show.BiometricProvider
        public final BiometricManager getBiometricManager() {
            return Api29.getManager(this.context);
        }

        @Override // o.show.BiometricProvider
        public final getItemDelegate getLegacyManager() {
            return getItemDelegate.from(this.context);
        }

        @Override // o.show.BiometricProvider
        public final boolean hasBiometricFeature() {
            // Reports the feature as present whenever a keyguard manager is available for this
            // Context.
            return getSupportParentActivityIntent.getKeyguardManager(this.context) != null;
        }

        @Override // o.show.BiometricProvider
        public final boolean isDeviceSecure() {
            return getSupportParentActivityIntent.isDeviceSecure(this.context);
        }

        @Override // o.show.BiometricProvider
        public final boolean isKeyguardSecure() {
            return invalidateOptionsMenu.isKeyguardSecure(this.context);
        }

        @Override // o.show.BiometricProvider
        public final boolean isExcludedDevice() {
            boolean isModelInList;
            Context context = this.context;
            String str = Build.MODEL;
            // No device counts as excluded from SDK 30. Below that, a device is excluded only when
            // Build.MODEL is in the resource list checked by isModelInList.
            if (Build.VERSION.SDK_INT >= 30) {
                return false;
            }
            isModelInList = dispatchKeyEvent.isModelInList(context, str, 2130903045);
            return isModelInList;
        }
    }

    public static class Api30 {
        public static int canAuthenticate(BiometricManager biometricManager, int authenticators) {
            return biometricManager.canAuthenticate(authenticators);
        }
    }
}
