/*
 * Maps workout states to and from their stored string values.
 */
package app.workout

enum class WorkoutStatus(
    val value: String
) {
    STARTED(value = "started"),
    CREATED(value = "created"),
    COMPLETED(value = "completed"),
    INCOMPLETED(value = "incompleted"),
    RESUMED(value = "resumed"),
    UNKNOWN(value = "unknown");

    companion object {
        /**
         * Linear search over entries; any unmatched string, including one differing only in case,
         * yields UNKNOWN.
         */
        fun fromValue(value: String): WorkoutStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
