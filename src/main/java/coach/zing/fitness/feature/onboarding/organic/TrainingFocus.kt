/*
 * Lists the training focus choices with their stored keys and their title and description text
 * resources. NONE uses the key "none" and 0 as its description, while the others use the digit
 * strings "0" to "6".
 */
package coach.zing.fitness.feature.onboarding.organic

import app.onboarding.StringRes

enum class TrainingFocus(
    val key: String,
    val titleRes: Int,
    val descriptionRes: Int,
) {
    NONE("none", StringRes.TRAINING_FOCUS_NONE_TITLE, 0),
    CARDIO("0", StringRes.TRAINING_FOCUS_CARDIO_TITLE, StringRes.TRAINING_FOCUS_CARDIO_DESCRIPTION),
    FLEXIBILITY("1", StringRes.TRAINING_FOCUS_FLEXIBILITY_TITLE, StringRes.TRAINING_FOCUS_FLEXIBILITY_DESCRIPTION),
    MARTIAL_ARTS("2", StringRes.TRAINING_FOCUS_MARTIAL_ARTS_TITLE, StringRes.TRAINING_FOCUS_MARTIAL_ARTS_DESCRIPTION),
    RACE_TRAINING("3", StringRes.TRAINING_FOCUS_RACE_TRAINING_TITLE, StringRes.TRAINING_FOCUS_RACE_TRAINING_DESCRIPTION),
    SPORTS("4", StringRes.TRAINING_FOCUS_SPORTS_TITLE, StringRes.TRAINING_FOCUS_SPORTS_DESCRIPTION),
    STRENGTH_TRAINING("5", StringRes.TRAINING_FOCUS_STRENGTH_TRAINING_TITLE, StringRes.TRAINING_FOCUS_STRENGTH_TRAINING_DESCRIPTION),
    MIXED_MODAL_TRAINING("6", StringRes.TRAINING_FOCUS_MIXED_MODAL_TRAINING_TITLE, StringRes.TRAINING_FOCUS_MIXED_MODAL_TRAINING_DESCRIPTION);

    companion object {
        /**
         * Unknown keys map to FLEXIBILITY, not NONE. For example, fromKey("9") returns
         * FLEXIBILITY, while fromKey("none") returns NONE.
         */
        fun fromKey(key: String): TrainingFocus = entries.find { it.key == key } ?: FLEXIBILITY
    }
}
