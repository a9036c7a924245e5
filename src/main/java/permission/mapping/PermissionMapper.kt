/*
 * Converts a permission item into its UI state, taking the title and icon from the matching health
 * permission, the id from the type's code, and isActive from the item itself.
 */
package permission.mapping

import permission.HealthPermission
import permission.PermissionItem
import permission.PermissionItemUiState

class PermissionMapper {

    fun map(permission: PermissionItem, hasSetup: Boolean): PermissionItemUiState = with(permission) {
        // The when covers all three permission types, so a new type fails to compile until it gets
        // a mapping here.
        val healthPermission = when (permission.permission) {
            PermissionItem.PermissionType.HEALTH_CONNECT -> HealthPermission.HEALTH_CONNECT
            PermissionItem.PermissionType.ACTIVITY_RECOGNITION -> HealthPermission.ACTIVITY_RECOGNITION
            PermissionItem.PermissionType.ALARMS -> HealthPermission.ALARMS
        }
        PermissionItemUiState(
            id = permission.permission.code,
            title = healthPermission.title,
            icon = healthPermission.icon,
            hasSetup = hasSetup,
            isActive = isActive,
        )
    }
}
