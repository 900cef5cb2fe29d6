/*
 * Reports whether at least one of the given package names is installed, by asking PackageManager
 * for each name's package info.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class PackageChecker {
    
    
    public static boolean isAnyPackageInstalled(Context context, List<String> packageNames) {
        boolean installed = false;
        // A null context gives false without touching the list.
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            installed = false;
            // Every name is checked even after a match; a NameNotFoundException leaves the flag
            // unchanged.
            for (String packageName : packageNames) {
                try {
                    pm.getPackageInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // package not installed
                }
            }
        }
        return installed;
    }
    
}
