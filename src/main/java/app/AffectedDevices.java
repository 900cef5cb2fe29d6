/*
 * Reports whether the current device's Build.DEVICE name is in a fixed set of three names, built
 * once at class load.
 */
package app;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AffectedDevices implements DeviceQuirk {
    private static final Set<String> devices;

    static {
        final String[] names = {"heroqltevzw", "heroqltetmo", "k61v1_basic_ref"};
        devices = new HashSet<>(Arrays.asList(names));
    }

    static boolean isAffected() {
        // Lowercasing with Locale.US keeps matching independent of the default locale, so
        // "HEROQLTEVZW" also matches.
        return devices
                .contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
