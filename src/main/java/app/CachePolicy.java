/*
 * Exposes three shared policies, NONE, DATA and AUTOMATIC, each answering decodeCachedData,
 * decodeCachedResource and two isResourceCacheable overloads from fixed rules. The one-argument
 * overload looks only at the DataOrigin. The three-argument one also takes a flag and an
 * ObjectUtils value, and of the three named policies only AUTOMATIC reads them.
 */
package app;

public abstract class CachePolicy {
    public static final CachePolicy AUTOMATIC;
    public static final CachePolicy DATA;
    public static final CachePolicy NONE;

    public abstract boolean decodeCachedData();

    public abstract boolean decodeCachedResource();

    public abstract boolean isResourceCacheable(DataOrigin origin);

    public abstract boolean isResourceCacheable(boolean flag, DataOrigin origin, ObjectUtils objectUtils);

    static {
        new CachePolicy() {
            @Override
            public final boolean isResourceCacheable(DataOrigin origin) {
                return origin == DataOrigin.REMOTE;
            }

            @Override
            public final boolean isResourceCacheable(boolean flag, DataOrigin origin, ObjectUtils objectUtils) {
                return (origin == DataOrigin.RESOURCE_DISK_CACHE || origin == DataOrigin.MEMORY_CACHE) ? false : true;
            }

            @Override
            public final boolean decodeCachedData() {
                return true;
            }

            @Override
            public final boolean decodeCachedResource() {
                return true;
            }
        };
        // Policy that turns caching off: all four methods return false whatever the input.
        NONE = new CachePolicy() {
            @Override
            public final boolean isResourceCacheable(boolean flag, DataOrigin origin, ObjectUtils objectUtils) {
                return false;
            }

            @Override
            public final boolean isResourceCacheable(DataOrigin origin) {
                return false;
            }

            @Override
            public final boolean decodeCachedResource() {
                return false;
            }

            @Override
            public final boolean decodeCachedData() {
                return false;
            }
        };
        // Data-level policy: cached data may be decoded but cached resources may not, and the
        // three-argument check always answers false.
        DATA = new CachePolicy() {
            @Override
            public final boolean isResourceCacheable(boolean flag, DataOrigin origin, ObjectUtils objectUtils) {
                return false;
            }

            @Override
            public final boolean isResourceCacheable(DataOrigin origin) {
                // Accepts any origin except DATA_DISK_CACHE and MEMORY_CACHE, so REMOTE, LOCAL and
                // RESOURCE_DISK_CACHE give true.
                return (origin == DataOrigin.DATA_DISK_CACHE || origin == DataOrigin.MEMORY_CACHE) ? false : true;
            }

            @Override
            public final boolean decodeCachedResource() {
                return false;
            }

            @Override
            public final boolean decodeCachedData() {
                return true;
            }
        };
        new CachePolicy() {
            @Override
            public final boolean isResourceCacheable(boolean flag, DataOrigin origin, ObjectUtils objectUtils) {
                return (origin == DataOrigin.RESOURCE_DISK_CACHE || origin == DataOrigin.MEMORY_CACHE) ? false : true;
            }

            @Override
            public final boolean isResourceCacheable(DataOrigin origin) {
                return false;
            }

            @Override
            public final boolean decodeCachedResource() {
                return true;
            }

            @Override
            public final boolean decodeCachedData() {
                return false;
            }
        };
        // Decodes from both cache levels, and in the one-argument check accepts only REMOTE.
        AUTOMATIC = new CachePolicy() {
            @Override
            public final boolean isResourceCacheable(DataOrigin origin) {
                return origin == DataOrigin.REMOTE;
            }

            @Override
            public final boolean isResourceCacheable(boolean flag, DataOrigin origin, ObjectUtils objectUtils) {
                // True only when objectUtils is TRANSFORMED and the origin is LOCAL, or
                // DATA_DISK_CACHE with the flag set. For example (false, DATA_DISK_CACHE,
                // TRANSFORMED) gives false, while (false, LOCAL, TRANSFORMED) gives true.
                return ((flag && origin == DataOrigin.DATA_DISK_CACHE) || origin == DataOrigin.LOCAL) && objectUtils == ObjectUtils.TRANSFORMED;
            }

            @Override
            public final boolean decodeCachedResource() {
                return true;
            }

            @Override
            public final boolean decodeCachedData() {
                return true;
            }
        };
    }
}
