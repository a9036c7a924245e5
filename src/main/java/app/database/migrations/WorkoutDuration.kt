/*
 * Maps duration-bucket labels to a minute count that depends on training location, and finds a
 * bucket by its label.
 */
package app.database.migrations

import app.fitness.TrainingLocation

internal enum class WorkoutDuration(
    val label: String,
    private val minValue: Int,
    private val maxValue: Int,
) {
    ZERO_TO_TWENTY("0-20", minValue = 10, maxValue = 20),
    TWENTY_TO_FORTY("20-40", minValue = 25, maxValue = 30),
    FORTY_TO_SIXTY("40-60", minValue = 45, maxValue = 50),
    SIXTY_PLUS("60+", minValue = 60, maxValue = 60),

    QUICK("quick", minValue = 10, maxValue = 20),
    SHORT("short", minValue = 25, maxValue = 30),
    AVERAGE("average", minValue = 40, maxValue = 45),
    LONG("long", minValue = 45, maxValue = 50),

    BURST("burst", minValue = 7, maxValue = 20),
    BOOST("boost", minValue = 10, maxValue = 30),
    TYPICAL("typical", minValue = 15, maxValue = 40),
    POWER("power", minValue = 25, maxValue = 50),
    ENDURANCE("endurance", minValue = 35, maxValue = 60),
    EXTREME("extreme", minValue = 45, maxValue = 80),
    ;

    /**
     * HOME takes the lower bound and GYM the upper; e.g. POWER yields 25 at home and 50 at the
     * gym, while SIXTY_PLUS yields 60 for both.
     */
    fun minutesFor(environment: TrainingLocation): Int =
        when (environment) {
            TrainingLocation.HOME -> minValue
            TrainingLocation.GYM -> maxValue
        }

    companion object {
        /**
         * Labels are all distinct, so the first match is the only one; an unknown label returns
         * null.
         */
        fun fromLabel(value: String): WorkoutDuration? =
            entries.firstOrNull { it.label == value }
    }
}
