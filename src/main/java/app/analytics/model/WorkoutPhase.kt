/*
 * Workout phases, including superset and set, with Long codes that fromValue decodes back.
 */
package app.analytics.model

enum class WorkoutPhase(val value: Long) {
    UNDEFINED(0),
    WARM_UP(1),
    MAIN_PART(2),
    COOL_DOWN(3),
    SUPERSET(4),
    SET(5);

    companion object {
        /**
         * Codes outside 1 to 5, other than 0 itself, return UNDEFINED.
         */
        fun fromValue(value: Long): WorkoutPhase =
            WorkoutPhase.entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
