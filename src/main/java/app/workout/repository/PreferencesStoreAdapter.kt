/*
 * Forwards each SessionDao call to PreferencesDataStore with no other logic, so results and
 * exceptions come straight from the data store.
 */
package app.workout.repository

import app.data.repository.SessionDao
import app.workout.Intensity2
import app.workout.data.PreferencesDataStore

/**
 * Adapter to use PreferencesDataStore as SessionDao
 */
class PreferencesStoreAdapter(
    private val dataStore: PreferencesDataStore
) : SessionDao {
    override suspend fun insertSession(session: String) = dataStore.insertSession(session)
    override suspend fun updateSession(id: String, intensity: Intensity2) { dataStore.updateSession(id, intensity) }
    override suspend fun deleteSession(id: String): Intensity2? = dataStore.deleteSession(id)
    override suspend fun findSessionById(id: String): Int = dataStore.findSessionById(id)
    /**
     * This override and the two below use block bodies, so any value the data store returns is
     * discarded.
     */
    override suspend fun loadCurrentSession() { dataStore.loadCurrentSession() }
    override suspend fun loadAllSessions() { dataStore.loadAllSessions() }
    override suspend fun countSessions() { dataStore.getSessionCount() }
    /**
     * Delegates to clearAllSessions and passes its Boolean through unchanged.
     */
    override suspend fun clearSessions(): Boolean = dataStore.clearAllSessions()
    override suspend fun hasActiveSession(): Boolean = dataStore.hasActiveSession()
}
