/*
 * Maps stored goal labels to goal values, and fromLabel falls back to GET_IN_SHAPE for any unknown
 * label.
 */
package app.fitness

enum class FitnessGoal(val label: String) {
    GAIN_MUSCLE("gainMuscle"),
    GET_IN_SHAPE("getInShape"),
    LOSE_WEIGHT("loseWeight"),
    BE_HEALTHY("beHealthy");

    companion object {
        fun fromLabel(value: String): FitnessGoal {
            return entries.firstOrNull { it.label == value }
                ?: GET_IN_SHAPE
        }
    }
}
