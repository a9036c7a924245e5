/*
 * Declares four data source constants in the order memory cache, memory, disk, network.
 */
package image.decode;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,

    DISK,

    NETWORK

}
