/*
 * Startup step that wipes all data held by the app data repository.
 */
package app.sync

import app.repository.AppDataRepository

class AppStartupUseCase(private val appRepository: AppDataRepository) {
    suspend fun initialize () {
        appRepository.clearAll()
    }
}
