package app.analytics.model

/**
 * The permission a permission request event is about; code is what the event's protobuf carries.
 * Code 0 is the placeholder, as in the other enums of this package.
 */
enum class PermissionName(val code: Long) {
    UNDEFINED(0),
    NOTIFICATIONS(1),
    CAMERA_ACCESS(2),
    HEALTH_CONNECT(3),
    ACTIVITY_RECOGNITION(4),
    SCHEDULE_ALARM(5),
    ;

    companion object
}
