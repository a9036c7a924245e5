package app.util.pool

import androidx.core.util.Pools.Pool

/**
 * A simple, fixed-size pool. It stores a fixed number of elements and
 * maintains them in order from most recently released to least recently
 * released.
 *
 * @param maxPoolSize The maximum number of instances the pool can hold.
 *
 * @constructor Creates a new SimplePool.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    /**
     * The array we hold references to the elements in the pool.
     */
    private val pool: Array<Any?>

    /**
     * The current size of the pool.
     */
    private var size = 0

    /**
     * Hands back the most recently released instance, or null when the pool is empty.
     */
    override fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = pool[lastPooledIndex] as T
            // Clearing the slot keeps the pool from holding a reference to an instance it has
            // handed out.
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        // Matching is by identity; releasing the same instance twice throws.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        // When the pool is full the instance is not kept and the caller gets false.
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }
}
