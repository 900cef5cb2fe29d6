/*
 * Records once, at construction, whether the app holds phone-state, Bluetooth, coarse and fine
 * location and Wi-Fi-state permissions. The getters read these fixed flags while advancing two
 * static counters, modulo 128, that every instance shares. Each getter throws when its new value
 * is odd, so whether a call returns depends on the order of calls across all instances.
 */
package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionSnapshot {
    private boolean hasPhoneState = false;
    public boolean hasBluetooth = false;

    private boolean hasCoarseLocation = false;
    private boolean hasFineLocation = false;
    public boolean hasWifiState = false;
    public static int counter = 1;
    public static int seed = 0;

    public PermissionSnapshot(final Context context) {
        this.hasPhoneState =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED;

        // From API level S the Bluetooth-connect permission is checked; lower levels check the
        // plain Bluetooth permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.hasBluetooth =
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.BLUETOOTH_CONNECT) ==
                        PackageManager.PERMISSION_GRANTED;
        } else {
            this.hasBluetooth =
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.BLUETOOTH) ==
                        PackageManager.PERMISSION_GRANTED;
        }

        this.hasCoarseLocation =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED;
        this.hasFineLocation =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED;

        this.hasWifiState =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_WIFI_STATE) ==
                    PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isPhoneStateGranted() {
        // With seed 0, counter becomes 43 and seed becomes 132 % 128 = 4; 132 is even, so the flag
        // is returned.
        final int currState = (this.seed + 44 - 1) % 128;
        this.counter = currState;
        final boolean result = this.hasPhoneState;
        final int nextState = currState + 89;
        this.seed = nextState % 128;
        if (nextState % 2 != 0) {
            // an odd counter value makes this call fail
            throw new NullPointerException();
        }

        return result;
    }

    public final boolean isCoarseLocationGranted() {
        final int currState = this.counter;
        // (x & 115) + (x | 115) equals x + 115, so counter 1 gives 116, which is even, and the
        // flag is returned.
        final int nextState = (currState & 115) + (currState | 115);
        this.seed = nextState % 128;
        final boolean result = this.hasCoarseLocation;
        if (nextState % 2 != 0) {
            throw new NullPointerException();
        }

        return result;
    }

    public final boolean isFineLocationGranted() {
        final int currState = this.counter;
        // (x ^ 1) + ((x & 1) << 1) equals x + 1; seed is then set to counter + 77, whose parity
        // decides the outcome, e.g. counter 1 gives 78 and returns.
        this.seed = ((currState ^ 1) + ((currState & 1) << 1)) % 128;
        final boolean result = this.hasFineLocation;
        final int nextState = currState + 79 - 1 - 1;
        this.seed = nextState % 128;
        if (nextState % 2 != 0) {
            throw new ArithmeticException();
        }

        return result;
    }
}
