/*
 * Defines exercise categories, each tied to a string key.
 */
package app.data.model

enum class ExerciseType(val key: String) {
    CARDIO("is_cardio_machine"),
    STRETCHING("is_stretching"),
    CALISTENICS("is_calisthenics");
    
    companion object {
        /**
         * Returns the first entry whose key equals value exactly, or null when none matches.
         */
        fun fromKey(value: String): ExerciseType? {
            return entries.find { it.key == value }
        }
    }
}
