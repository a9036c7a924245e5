package permission

import coach.zing.fitness.R

/**
 * What the permission rows show for each PermissionItem.PermissionType: a title and an icon.
 */
enum class HealthPermission(
    val title: String,
    val icon: Int,
) {
    HEALTH_CONNECT("Health Connect", R.drawable.health_connect_logo),
    ACTIVITY_RECOGNITION("Physical activity", R.drawable.activity_level_icon),
    ALARMS("Alarms & reminders", R.drawable.ic_time),
}
