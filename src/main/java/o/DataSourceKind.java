/*
 * Lists where data can come from: local, remote, two disk caches, memory.
 */
package o;

public enum DataSourceKind {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;
}
