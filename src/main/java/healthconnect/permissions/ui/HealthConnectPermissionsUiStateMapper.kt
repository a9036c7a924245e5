/*
 * Turns HealthConnectPermissionsState into HealthConnectPermissionsUiState. Each permission item
 * goes through PermissionMapper, and the request flags are copied across unchanged.
 */
package healthconnect.permissions.ui

import kotlinx.collections.immutable.toImmutableList
import permission.PermissionItem
import permission.mapping.PermissionMapper

class HealthConnectPermissionsUiStateMapper(
    private val mapper: PermissionMapper
) {

    fun map(state: HealthConnectPermissionsState): HealthConnectPermissionsUiState {
        // An item is disabled only when its type is HEALTH_CONNECT and isInstalled is false. For
        // example, with isInstalled=false that item is disabled, while every other type stays
        // enabled.
        val permissions = state.permissions.map { permission ->
            val disabled = permission.permission == PermissionItem.PermissionType.HEALTH_CONNECT && !state.isInstalled
            mapper.map(permission, disabled)
        }.toImmutableList()
        // openPermissionSettingsRequest is always false here, whatever the input state.
        return HealthConnectPermissionsUiState(
            permissions = permissions,
            isInstalled = state.isInstalled,
            healthPermissionRequest = state.healthPermissionRequest,
            alarmPermissionRequest = state.alarmPermissionRequest,
            activityRecognitionPermissionRequest = state.activityRecognitionPermissionRequest,
            activityRecognitionPermissionRequestForce = state.activityRecognitionPermissionRequestForce,
            openPermissionSettingsRequest = false,
            showActivityRecognitionRationale = state.showActivityRecognitionRationale
        )
    }
}
