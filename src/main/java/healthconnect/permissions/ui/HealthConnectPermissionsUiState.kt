/*
 * UI-facing form of the permissions state, with the mapped items in an immutable list for Compose.
 * openPermissionSettingsRequest has no matching source field, and the mapper always sets it to
 * false.
 */
package healthconnect.permissions.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import permission.PermissionItemUiState

data class HealthConnectPermissionsUiState(
    val permissions: ImmutableList<PermissionItemUiState> = persistentListOf(),
    val isInstalled: Boolean = false,
    val healthPermissionRequest: Boolean = false,
    val alarmPermissionRequest: Boolean = false,
    val activityRecognitionPermissionRequest: Boolean = false,
    val activityRecognitionPermissionRequestForce: Boolean = false,
    val openPermissionSettingsRequest: Boolean = false,
    val showActivityRecognitionRationale: Boolean = false
)
