/*
 * Lists training locations with their lookup strings.
 */
package app.fitness

enum class TrainingLocation(val value: String) {
  GYM("gym"),
  HOME("home");

  companion object {
    /**
     * Exact matching: unknown strings default to GYM.
     */
    fun fromValue(value: String): TrainingLocation = TrainingLocation.entries.firstOrNull { it.value == value } ?: GYM
  }
}
