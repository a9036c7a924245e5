package app.analytics.model

/**
 * The Health Connect read and write permissions a permission request event reports as granted;
 * code is what the event's protobuf carries. Code 0 is the placeholder for a permission the app
 * doesn't know.
 */
enum class HealthConnectPermission(val code: Long) {
    UNDEFINED(0),
    READ_STEPS_RECORD(1),
    WRITE_STEPS_RECORD(2),
    READ_DISTANCE_RECORD(3),
    WRITE_DISTANCE_RECORD(4),
    READ_SPEED_RECORD(5),
    WRITE_SPEED_RECORD(6),
    READ_HEART_RATE_RECORD(7),
    WRITE_HEART_RATE_RECORD(8),
    READ_EXERCISE_SESSION_RECORD(9),
    WRITE_EXERCISE_SESSION_RECORD(10),
    READ_TOTAL_CALORIES_BURNED(11),
    WRITE_TOTAL_CALORIES_BURNED(12),
    ;

    companion object
}
