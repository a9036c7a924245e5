/*
 * Writes the shown flag to the settings repository unchanged.
 */
package permission.usecase

import app.settings4.SettingsRepository

class SavePreferenceUseCase(
    private val repository: SettingsRepository,
) {
    suspend fun save(shown: Boolean) {
        repository.writeValue(shown)
    }
}
