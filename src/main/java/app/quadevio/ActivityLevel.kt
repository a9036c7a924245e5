/*
 * Maps activity levels to string labels and parses labels back, with moderate exercise as the
 * fallback.
 */
package app.quadevio

/** Activity level. */
enum class ActivityLevel(val label: String) {
    SEDENTARY("sedentary"),
    LIGHT_EXERCISE("light_exercise"),
    MODERATE_EXERCISE("moderate_exercise"),
    HEAVY_EXERCISE("heavy_exercise"),
    ATHLETE("athlete");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Athlete" yields MODERATE_EXERCISE.
         */
        fun fromLabel(value: String): ActivityLevel =
            entries.find { it.label == value } ?: MODERATE_EXERCISE
    }
}
