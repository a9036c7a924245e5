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
    /**
     * The expression body passes through whatever the store returns.
     */
    override suspend fun insertSession(sessionId: String) = dataStore.insertSession(sessionId)
    /**
     * The block bodies here discard the store's result, so these members return Unit.
     */
    override suspend fun updateSession() { dataStore.updateSession() }
    override suspend fun deleteSession(sessionId: String, intensity: Intensity2) { dataStore.deleteSession(sessionId, intensity) }
    override suspend fun findSessionById(sessionId: String): app.workout.WorkoutSession? = dataStore.findSessionById(sessionId)
    override suspend fun loadCurrentSession(): app.workout.WorkoutSession? = dataStore.loadCurrentSession()
    override suspend fun loadAllSessions(sessionId: String) { dataStore.loadAllSessions(sessionId) }
    override suspend fun getSessionCount() { dataStore.getSessionCount() }
    override suspend fun clearAllSessions() { dataStore.clearAllSessions() }
    override suspend fun hasActiveSession(): Boolean = dataStore.hasActiveSession()
}
