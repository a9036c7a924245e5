/*
 * Gets and sets the current session id; null means none is known.
 */
package sender

interface SessionStore {
    fun setSessionId(id: Long)
    fun getSessionId(): Long?
}
