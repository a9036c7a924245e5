/*
 * Defines duration tiers, each with separate home and gym lengths in minutes, which are converted
 * to seconds for a training location.
 */
package app.fitness

enum class WorkoutDuration(
    private val label: String,
    private val homeMinutes: Int,
    private val gymMinutes: Int
) {
    BURST("burst", 7, 20),
    BOOST("boost", 10, 30),
    TYPICAL("typical", 15, 40),
    POWER("power", 25, 50),
    ENDURANCE("endurance", 35, 60),
    EXTREME("extreme", 45, 80);

    fun secondsFor(environment: TrainingLocation): Int {
        val minutes = when (environment) {
            TrainingLocation.HOME -> homeMinutes
            TrainingLocation.GYM -> gymMinutes
        }
        // For example, TYPICAL at GYM gives 40 * 60 = 2400 seconds.
        return minutes * 60
    }

    companion object {
        /**
         * Values follow declaration order, with BURST first.
         */
        fun allSecondsFor(profileEnvironment: TrainingLocation): List<Int> =
            entries.map { it.secondsFor(profileEnvironment) }
    }
}
