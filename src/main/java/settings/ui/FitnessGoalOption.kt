/*
 * Fitness goal choices for the settings UI, each paired with a string id key and a label string
 * resource.
 */
package settings.ui

import androidx.annotation.StringRes
import app.res.StringIds

enum class FitnessGoalOption(val id: String, @StringRes val labelResId: Int) {
    GAIN_MUSCLE("0", StringIds.goalGainMuscle),
    GET_IN_SHAPE("1", StringIds.goalGetInShape),
    LOSE_WEIGHT("2", StringIds.goalLoseWeight),
    BE_HEALTHY("3", StringIds.goalBeHealthy),
    ;

    companion object {

        /**
         * Throws NoSuchElementException when no entry's id matches, e.g. fromId("4").
         */
        fun fromId(id: String): FitnessGoalOption {
            return entries.first { it.id == id }
        }
    }
}
