/*
 * Caches one AppKey per package name, built from the installed app's version code. keyFor checks
 * the shared concurrent map first and, on a miss, reads the package info and wraps the version
 * code in an ObjectKey. putIfAbsent settles races, so concurrent first callers for the same
 * package all get the same instance.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppKeys {

  private static final ConcurrentMap<String, AppKey> KEYS = new ConcurrentHashMap<>();

  public static AppKey keyFor(Context context) {
    String packageName = context.getPackageName();

    AppKey result = KEYS.get(packageName);
    if (result == null) {
      PackageInfo packageInfo = getPackageInfo(context);
      // Without package info a random key is used instead of the version code
      String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
      result = new ObjectKey(versionCode);

      // If another thread stored a key first, its key wins and this one is discarded.
      AppKey oldValue = KEYS.putIfAbsent(packageName, result);
      if (oldValue != null) {
        result = oldValue;
      }
    }

    return result;
  }

  private static PackageInfo getPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package gives null here, which keyFor turns into a random key.
      return null;
    }
  }
}
