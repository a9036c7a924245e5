/*
 * Describes one permission's type and state; fromCode maps a short code to its type, giving null
 * for any code that matches no entry.
 */
package permission

data class PermissionItem(
    val permission: PermissionType,
    val isActive: Boolean,
    val shouldShowRationale: Boolean,
) {
    enum class PermissionType(val code: String) {
        HEALTH_CONNECT("hc"),
        ACTIVITY_RECOGNITION("ar"),
        ALARMS("alarms");

        companion object {
            fun fromCode(id: String) = entries.find { it.code == id }
        }
    }
}
