/*
 * Reads the app's own version code from the package manager and caches it per instance. Calls
 * synchronize on the instance, so only one lookup runs at a time.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

final class VersionCodeProvider {
  private static final PlayCoreLogger LOGGER = new PlayCoreLogger("PackageStateCache");
  private int cachedVersionCode = -1;
  private final Context context;

  VersionCodeProvider(Context context) {
    this.context = context;
  }

  public final int getVersionCode() {
    synchronized (this) {
      // -1 marks not yet loaded. After a failed lookup it stays -1, so the caller gets -1 and the
      // next call retries.
      if (this.cachedVersionCode == -1) {
        try {
          String packageName = context.getPackageName();
          this.cachedVersionCode = context.getPackageManager().getPackageInfo(packageName, 0)
              .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
          PlayCoreLogger logger = LOGGER;
          Object[] args = new Object[0];
          // Logs only when the PlayCore tag is loggable at ERROR level.
          if (Log.isLoggable("PlayCore", Log.ERROR)) {
            PlayCoreLogger.log(logger.tag, "The current version of the app could not be retrieved", args);
          }
        }
      }
      return this.cachedVersionCode;
    }
  }
}
