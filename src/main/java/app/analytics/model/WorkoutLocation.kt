/*
 * Workout locations with Long codes, which fromValue decodes back.
 */
package app.analytics.model

enum class WorkoutLocation(val value: Long) {
    UNDEFINED(0),
    HOME(1),
    GYM(2),
    OUTDOOR(3),
    MIX(4);

    companion object {
        /**
         * Any code of 5 or more, or below 0, falls back to UNDEFINED.
         */
        fun fromValue(value: Long): WorkoutLocation =
            WorkoutLocation.entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
