/*
 * Runnable that, when run, checks its stored CacheStorage with Preconditions and passes it to
 * CacheStorage.cleanUp.
 */
package o;

public final class CacheCleanupTask implements Runnable {
    private CacheStorage storage;

    @Override
    public final void run() {
        CacheStorage storage = this.storage;
        Preconditions.checkNotNull(storage, "");
        CacheStorage.cleanUp(storage);
    }

    public CacheCleanupTask(CacheStorage cacheStorage) {
        this.storage = cacheStorage;
    }
}
