/*
 * Sets up the isBPEarnPreference base with a size limit of 262144000 bytes (250 × 1024 × 1024) and
 * a directory named image_manager_disk_cache under the app's cache directory.
 */
package o;

import android.content.Context;

import java.io.File;

public final class isQantasEarnPreference extends isBPEarnPreference {
    public isQantasEarnPreference(Context context) {
        this(context, "image_manager_disk_cache");
    }

    private isQantasEarnPreference(final Context context, final String cacheName) {
        super(new isBPEarnPreference.DirectoryProvider() {
            @Override // o.isBPEarnPreference.DirectoryProvider
            public final File getDirectory() {
                // The directory is worked out each time getDirectory is called. A null cache
                // directory gives null, and a null name would fall back to the cache directory
                // itself.
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                String dirName = cacheName;
                return dirName != null ? new File(cacheDir, dirName) : cacheDir;
            }
        }, 262144000L); // 250 MB
    }
}
