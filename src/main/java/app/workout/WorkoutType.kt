package app.workout

/**
 * fromValue matches value exactly and case-sensitively, so changing a value sends old raw strings
 * to REGULAR.
 */
enum class WorkoutType(val value: String) {
    REGULAR("regular"),
    CARDIO("cardio"),
    SHORT("short"),
    RECOVERY("recovery");

    companion object {
        /**
         * Restores a [WorkoutType] from its raw value.
         *
         * Unknown values fall back to [REGULAR].
         */
        fun fromValue(value: String): WorkoutType =
            entries.firstOrNull { it.value == value } ?: REGULAR
    }
}
