/*
 * Refreshing the app consists only of deleting the repository's data.
 */
package app.sync

import app.repository.AppDataRepository

class AppRefresher(
    private val appRepository: AppDataRepository,
) {
    suspend fun refreshApp() {
        appRepository.deleteData()
    }
}
