/*
 * Calls the session DAO's loadCurrentSession from cleanItems and discards any result.
 */
package app.workout3

import app.data.repository.SessionDao

class ItemCleaner(
    private val repository: SessionDao
) {
    suspend fun cleanItems() {
        repository.loadCurrentSession()
    }
}
