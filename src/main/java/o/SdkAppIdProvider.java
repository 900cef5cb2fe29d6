/*
 * Provides an app identifier kept in SdkPreferences under "SDKAppID", together with the package's
 * last update time under "LastUpdatedTime". The constructor resolves the identifier once from the
 * holder's application context. A stored identifier is reused only while the stored time matches
 * the installed package's lastUpdateTime. Otherwise a fresh random UUID is created and stored
 * along with the current time.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class SdkAppIdProvider {
    private static int scrambleState = 0;
    private static int scrambleMode = 1;
    private BaseComponent baseComponent = null;
    public SdkStore store;
    public String sdkAppId;
    private Context appContext = null;


    public SdkAppIdProvider() {
        this.appContext = AppContextHolder.appContext;
        this.sdkAppId = resolveSdkAppId(this.appContext);
    }

    /**
     * Both branches do the same reads and differ only in the flags passed to getPackageInfo; only
     * lastUpdateTime is used from the result.
     */
    private String resolveSdkAppId(Context context) {
        SdkPreferences sharedInstance;
        long storedUpdatedTime;
        long lastUpdatedTime;

        int next = scrambleMode + 53;
        scrambleState = next % 128;
        if (next % 2 != 0) {
            sharedInstance = SdkPreferences.getInstance(context);
            // Assigns the field as a side effect before it is validated; the constructor then
            // overwrites it with this method's return value.
            this.sdkAppId = sharedInstance.getString("SDKAppID", null);
            storedUpdatedTime = sharedInstance.getLong("LastUpdatedTime");
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
                lastUpdatedTime = packageInfo.lastUpdateTime;
                scrambleState = (scrambleMode + 99) % 128;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // An unresolvable package yields a time of 0, which generally fails the reuse test
                // below and so forces a new identifier.
                lastUpdatedTime = 0L;
            }
        } else {
            sharedInstance = SdkPreferences.getInstance(context);
            this.sdkAppId = sharedInstance.getString("SDKAppID", null);
            storedUpdatedTime = sharedInstance.getLong("LastUpdatedTime");
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0);
                lastUpdatedTime = packageInfo.lastUpdateTime;
                scrambleState = (scrambleMode + 99) % 128;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                lastUpdatedTime = 0L;
            }
        }
        String storedId = this.sdkAppId;
        if (storedId != null) {
            int check = scrambleMode + 105;
            scrambleState = check % 128;
            boolean storedTimeSet = check % 2 == 0 ? storedUpdatedTime != 0L : storedUpdatedTime != 1L;
            // Example: a stored time of 5000 against a package time of 5000 returns the stored
            // identifier. After an app update the package time changes, the comparison fails, and
            // a new identifier replaces it.
            if (storedTimeSet && storedUpdatedTime == lastUpdatedTime) {
                scrambleState = (scrambleMode + 125) % 128;
                return storedId;
            }
        }
        // The new time is saved alongside the new UUID so the next resolution matches and reuses
        // this identifier.
        String uuid = UUID.randomUUID().toString();
        sharedInstance.putString("SDKAppID", uuid);
        sharedInstance.putLong("LastUpdatedTime", lastUpdatedTime);
        int last = scrambleState + 21;
        scrambleMode = last % 128;
        if (last % 2 == 0) {
            // Throws a NullPointerException when the counter is even.
            int length = ((Object[]) null).length;
        }
        return uuid;
    }

}
