/*
 * Maps health issues and stored strings to the pain areas used as exercise health restrictions.
 */
package app.workout

import app.fitness.HealthIssue

enum class PainArea(val value: String) {
    BACK("back_pain"),
    KNEE("knee_pain"),
    SHOULDERS("shoulder_pain")
    ;

    companion object {
        /**
         * Any other issue yields null, so callers get PainArea?.
         */
        fun fromInjury(injury: HealthIssue) = when (injury) {
            HealthIssue.BACK -> BACK
            HealthIssue.KNEE -> KNEE
            HealthIssue.SHOULDERS -> SHOULDERS
            else -> null
        }

        fun fromValue(value: String) = PainArea.entries.find { it.value == value }
    }
}
