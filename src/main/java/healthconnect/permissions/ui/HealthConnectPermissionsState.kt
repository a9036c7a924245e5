/*
 * Holds the raw permissions-screen state: install status, permission items and request flags.
 * HealthConnectPermissionsUiStateMapper copies these flags into the UI state.
 */
package healthconnect.permissions.ui

import permission.PermissionItem

data class HealthConnectPermissionsState(
    val isInstalled: Boolean = false,
    val permissions: List<PermissionItem> = emptyList<PermissionItem>(),
    val healthPermissionRequest: Boolean = false,
    val alarmPermissionRequest: Boolean = false,
    val activityRecognitionPermissionRequest: Boolean = false,
    val activityRecognitionPermissionRequestForce: Boolean = false,
    val showActivityRecognitionRationale: Boolean = false
)
