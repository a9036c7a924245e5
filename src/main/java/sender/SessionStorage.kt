/*
 * Keeps the session id in memory and writes each change to the key-value store so it survives
 * restarts.
 */
package sender

import app.upload.KeyValueStore
import logging.LoggerProvider
import java.util.concurrent.atomic.AtomicLong

class SessionStorage(
    private val keyValueStore: KeyValueStore,
    private val loggerProvider: LoggerProvider,
) : SessionStore {

    companion object {
        private const val KEY: String = "palta_user_session_id"
    }

    /**
     * Serves as both the read default and the marker for no session. With startTime 1000 and
     * nothing stored, the atomic holds 1000 and getSessionId returns null until an id is set.
     */
    private val startTime = System.currentTimeMillis()
    private val sessionIdValue = AtomicLong(
        keyValueStore.getLong(KEY, startTime),
    )
    private val logger by lazy { loggerProvider.logger }

    override fun getSessionId(): Long? {
        val id = sessionIdValue.get()
        return if (id == startTime) {
            null
        } else {
            id
        }
    }

    override fun setSessionId(id: Long) {
        sessionIdValue.set(id)
        keyValueStore.setLong(KEY, id)
        logger.debug(message = "Session new session")
    }
}
