package app.fitness

enum class WorkoutDuration(
    private val label: String,
    private val homeHours: Int,
    private val gymHours: Int
) {
    BURST("burst", 7, 20),
    BOOST("boost", 10, 30),
    TYPICAL("typical", 15, 40),
    POWER("power", 25, 50),
    ENDURANCE("endurance", 35, 60),
    EXTREME("extreme", 45, 80);

    fun minutesFor(environment: TrainingLocation): Int {
        val hours = when (environment) {
            TrainingLocation.HOME -> homeHours
            TrainingLocation.GYM -> gymHours
        }
        // Values are multiplied by 60; e.g. TYPICAL at GYM gives 40 * 60 = 2400.
        return hours * 60
    }

    companion object {
        /**
         * One value per entry, in declaration order.
         */
        fun allMinutesFor(profileEnvironment: TrainingLocation): List<Int> =
            entries.map { it.minutesFor(profileEnvironment) }
    }
}
