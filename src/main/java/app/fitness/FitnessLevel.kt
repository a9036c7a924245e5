/*
 * Lists fitness levels with their lookup strings.
 */
package app.fitness

enum class FitnessLevel(val value: String) {
  BEGINNER("beginner"),
  INTERMEDIATE("intermediate"),
  ADVANCED("advanced");

  companion object {
    /**
     * Matching is exact, so unmatched strings such as "Beginner" fall back to BEGINNER.
     */
    fun fromValue(value: String): FitnessLevel = FitnessLevel.entries.firstOrNull { it.value == value } ?: BEGINNER
  }
}
