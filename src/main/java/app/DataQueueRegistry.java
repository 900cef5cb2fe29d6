/*
 * Hands out one DataQueue per database name, creating a DatabaseDataQueue in the storage cache
 * directory on the first request and reusing it after that. Every queue it creates shares the one
 * QueueSharedState. Lookups are checked again under the instance lock, so concurrent first calls
 * for the same name create a single queue.
 */
package app;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class DataQueueRegistry implements DataQueueSource {
    private Map<String, DataQueue> cache = new HashMap<>();
    private final QueueSharedState sharedState = new QueueSharedState();

    DataQueueRegistry() {
    }

    @Override
    public final DataQueue getDataQueue(String databaseName) {
        DataQueue queue;
        synchronized (this) {
            queue = this.cache.get(databaseName);
        }
        if (queue == null) {
            synchronized (this) {
                // Checked again inside the lock because another thread may have created the queue
                // since the first lookup.
                queue = this.cache.get(databaseName);
                if (queue == null) {
                    EngagementManifestReader reader = ((EngagementManifestReader.Holder) null).instance();
                    StorageInfo storage = reader.customStorage;
                    // Custom storage is used when set; otherwise the default storage supplies the
                    // directory.
                    File cacheDir = (storage == null ? reader.defaultStorage : storage).cacheDir();
                    if (cacheDir != null) {
                        queue = new DatabaseDataQueue(cacheDir, databaseName, this.sharedState);
                        this.cache.put(databaseName, queue);
                    } else {
                        // Nothing is cached on this path, so a later call for the same name tries
                        // to create the queue again.
                        MobileCore.log(LoggingMode.WARNING, "DataQueueService", String.format("Failed in creating DataQueue for database (%s), Cache dir is null.", new Object[]{databaseName}));
                        queue = null;
                    }
                }
            }
        }
        return queue;
    }
}
