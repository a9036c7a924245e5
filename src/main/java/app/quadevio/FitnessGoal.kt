/*
 * Pairs each fitness goal with a string value and resolves such strings back to goals.
 */
package app.quadevio

enum class FitnessGoal(val value: String) {
    GAIN_MUSCLE("gain_muscle"),
    WEIGHT_LOSS("weight_loss"),
    MAINTENANCE("maintenance");

    companion object {
        fun fromValue(value: String): FitnessGoal {
            // Matching is exact and case-sensitive, and any unmatched string becomes MAINTENANCE
            // instead of throwing.
            return entries.find { it.value == value } ?: MAINTENANCE
        }
    }
}
