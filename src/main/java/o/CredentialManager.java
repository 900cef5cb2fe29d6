/*
 * Runs configuration setup under the class lock: it fetches the current configuration, clears the
 * editor's entries when a configuration is stored, then hands it to ConfigNotifier and
 * AuthConfigFactory.
 */
package o;

import android.content.Context;

public class CredentialManager {
    private static boolean initialized = false;
    private static Configuration cachedValue = null;

    public static void MediaBrowserCompat$CustomActionResultReceiver(Context context) {
        synchronized (CredentialManager.class) {
            // Repeat calls return early once setup has run and the cached value compares equal to
            // null.
            if (initialized && Configuration.areEqual(cachedValue, null))
                return;
            initialized = true;
            Configuration current = AuthConfigFactory.write(context, null);
            if (AuthConfigFactory.hasStored(context, current)) {
                final ConfigEditor editor = AuthConfigFactory.open(context, cachedValue).edit();
                editor.store.put(null);
                editor.write.set(null);
            }
            ConfigNotifier.read().apply(context, current);
            AuthConfigFactory.read(context, current);
            cachedValue = null;
        }
    }

}
