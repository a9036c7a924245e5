/*
 * Collects AutoCloseable objects, either unkeyed or under a string key, and closes them together
 * in closeAll. All map and set access goes through one lock, and after closeAll the volatile flag
 * makes later additions close immediately instead of being stored.
 */
package app.scope

/**
 * CloseableStore 类用于管理和关闭一组 AutoCloseable 对象。
 * 它可以在对象关闭时自动关闭所有注册的 AutoCloseable 对象。
 * 此类是线程安全的
 */
class CloseableStore {
    @Volatile
    private var isClosed: Boolean = false

    private val lock = Any()

    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Null is ignored; any exception from close is rethrown wrapped in RuntimeException, so it
     * reaches the caller and stops any loop in progress.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun addCloseable(closeable: AutoCloseable) {
        // Once closeAll has run, a new closeable is closed at once rather than kept.
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        // put returns the object previously stored under the key, which is then closed outside the
        // lock.
        val oldCloseable = synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }
        closeQuietly(oldCloseable)
    }

    fun getKeyedCloseable(key: String): AutoCloseable? {
        return synchronized(lock) {
            keyedCloseables[key]
        }
    }

    fun closeAll() {
        if (isClosed) {
            return
        }
        isClosed = true

        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeQuietly(closeable)
            }
            for (closeable in closeables) {
                closeQuietly(closeable)
            }
            // Only the unkeyed set is cleared; keyed entries stay in the map and are still
            // returned by getKeyedCloseable.
            closeables.clear()
        }
    }
}
