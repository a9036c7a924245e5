/*
 * Decides whether to prompt for notification permission from a stored flag and the current
 * permission state.
 */
package permission.usecase

import app.healthconnect2.AppPermissionChecker
import app.settings4.SettingsRepository

class PermissionPromptUseCase(
    private val repository: SettingsRepository,
    private val permissionManager: AppPermissionChecker,
) {
    suspend fun shouldRequestPermission(): Boolean {
        // A null or false stored value yields false, so a prompt is wanted only after the flag was
        // saved true.
        val hasShownPrompt = repository.readValue() == true
        return hasShownPrompt && !permissionManager.hasNotificationPermission()
    }
}
