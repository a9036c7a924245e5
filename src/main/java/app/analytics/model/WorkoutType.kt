/*
 * Workout types with Long codes 0 to 7, which fromValue decodes back.
 */
package app.analytics.model

enum class WorkoutType(val value: Long) {
    UNDEFINED(0),
    REGULAR(1),
    CARDIO(2),
    SHORT(3),
    RECOVERY(4),
    STRENGHT(5),
    HIIT(6),
    CALISTHENICS(7);

    companion object {
        /**
         * Returns the first entry whose code matches, or UNDEFINED otherwise, for example for 8.
         */
        fun fromValue(value: Long): WorkoutType =
            entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
