package app.activitytype

/**
 * How a health activity type is shown (icon and title) and the activity-type value the MET model
 * takes for it.
 */
data class ActivityTypeInfo(
    val iconId: Int,
    val titleId: Int,
    val metValue: Float = 0f,
)
