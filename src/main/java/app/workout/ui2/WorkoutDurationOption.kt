/*
 * Lists the selectable workout lengths, each pairing a string key with its minute count. It also
 * splits them into two preset lists and offers a lookup from a key back to its option.
 */
package app.workout.ui2

enum class WorkoutDurationOption(
    val value: String,
    val minutes: Int,
) {
    MIN_7(value = "7", minutes = 7),
    MIN_10(value = "10", minutes = 10),
    MIN_15(value = "15", minutes = 15),
    MIN_20(value = "20", minutes = 20),
    MIN_25(value = "25", minutes = 25),
    MIN_30(value = "30", minutes = 30),
    MIN_35(value = "35", minutes = 35),
    MIN_40(value = "40", minutes = 40),
    MIN_45(value = "45", minutes = 45),
    MIN_50(value = "50", minutes = 50),
    MIN_60(value = "60", minutes = 60),
    MIN_80(value = "80", minutes = 80);

    companion object {
        /**
         * The standard and quick lists share no entry, and together they cover all twelve options;
         * defaultTimePresets returns this one.
         */
        val standardDurations: List<WorkoutDurationOption> = listOf(
            MIN_20,
            MIN_30,
            MIN_40,
            MIN_50,
            MIN_60,
            MIN_80
        )
        val quickDurations: List<WorkoutDurationOption> = listOf(
            MIN_7,
            MIN_10,
            MIN_15,
            MIN_25,
            MIN_35,
            MIN_45
        )
        /** The presets of the default environment, GYM. */
        fun defaultTimePresets(): List<WorkoutDurationOption> = standardDurations

        /**
         * Matches on value, not the enum name, so "30" gives MIN_30 while "MIN_30" or an unknown
         * key gives null.
         */
        fun fromValue(id: String): WorkoutDurationOption? {
            return WorkoutDurationOption.entries.firstOrNull { it.value == id }
        }
    }
}
