/*
 * Enumerates where data can come from: local, remote, or one of three caches.
 */
package unnamed;

public enum DataSourceType
{
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
