/*
 * Passes an id and an Intensity2 value unchanged to the session DAO's updateSession.
 */
package app.workout3

import app.data.repository.SessionDao
import app.workout.Intensity2

class ItemUpdater(
    private val repository: SessionDao
) {
    suspend fun updateItem(id: String, intensity: Intensity2) {
        repository.updateSession(id, intensity)
    }
}
