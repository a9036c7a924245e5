/*
 * Defines the three workout intensity levels, each with a lowercase label and title, subtitle and
 * icon resource ids from IntensityRes. fromLabel turns a stored label back into a level.
 */
package app.workout.ui2

import app.workout5.IntensityRes

enum class WorkoutIntensity(
    val label: String,
    val titleRes: Int,
    val subtitleRes: Int,
    val iconRes: Int
) {
    LOW(
        label = "low",
        titleRes = IntensityRes.lowTitle,
        subtitleRes = IntensityRes.lowSubtitle,
        iconRes = IntensityRes.lowIcon
    ),
    MEDIUM(
        label = "medium",
        titleRes = IntensityRes.mediumTitle,
        subtitleRes = IntensityRes.mediumSubtitle,
        iconRes = IntensityRes.mediumIcon
    ),
    HIGH(
        label = "high",
        titleRes = IntensityRes.highTitle,
        subtitleRes = IntensityRes.highSubtitle,
        iconRes = IntensityRes.highIcon
    );

    companion object {
        /**
         * Exact, case-sensitive match: "low" gives LOW, while "Low" gives null.
         */
        fun fromLabel(value: String): WorkoutIntensity? {
            return WorkoutIntensity.entries.firstOrNull { it.label == value }
        }
    }
}
