/*
 * Keeps detach listeners in insertion order and calls them back when asked.
 */
package app.res.ids

/**
 * A registry for storing and notifying detach listeners.
 */
internal class ListenerRegistry {
    private val listeners = mutableListOf<DetachListener>()
    fun addListener(listener: DetachListener) {
        listeners.add(listener)
    }
    fun removeListener(listener: DetachListener) {
        listeners.remove(listener)
    }
    fun notifyListeners() {
        // Walks indices from last to first, so listeners run newest-first and one that removes
        // itself in its callback does not shift entries still to be visited.
        for (i in listeners.indices.reversed()) {
            val listener = listeners[i]
            listener.onDetached()
        }
    }
}
