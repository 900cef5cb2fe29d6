/*
 * Reports whether the device's manufacturer and model both equal fixed strings, ignoring case.
 */
package o;

import android.os.Build;

public class BiometricPrompt$ResetCallbackObserver implements DeviceCondition {
    static boolean read() {
        return "".equalsIgnoreCase(Build.MANUFACTURER) && "".equalsIgnoreCase(Build.MODEL);
    }
}
