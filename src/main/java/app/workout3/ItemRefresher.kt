/*
 * Calls the session DAO's countSessions from refreshItems and discards any result.
 */
package app.workout3

import app.data.repository.SessionDao

class ItemRefresher(
    private val repository: SessionDao
) {
    suspend fun refreshItems() {
        repository.countSessions()
    }
}
