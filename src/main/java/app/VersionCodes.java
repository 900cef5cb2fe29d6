/*
 * Reads a package's version code as a long, using getLongVersionCode on API 28 and later and the
 * int versionCode field on older releases.
 */
package app;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class VersionCodes {
    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return LongVersionCode.getLongVersionCode(packageInfo);
        }
        // Widens the int field; on older releases no larger value is available.
        return (long) packageInfo.versionCode;
    }

    static class LongVersionCode {
        /**
         * Keeps the API 28 call out of the version check's own method body.
         */
        static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }
}
