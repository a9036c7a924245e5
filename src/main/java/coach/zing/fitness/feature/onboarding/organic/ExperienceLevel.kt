/*
 * Lists the experience levels offered during onboarding, each with a stored key plus title and
 * description text resources, and resolves a stored key back to a level.
 */
package coach.zing.fitness.feature.onboarding.organic

import app.onboarding.StringRes

enum class ExperienceLevel(
    val key: String,
    val titleRes: Int,
    val descriptionRes: Int,
) {
    BEGINNER("beginner", StringRes.EXPERIENCE_BEGINNER_TITLE, StringRes.EXPERIENCE_BEGINNER_DESCRIPTION),
    NOVICE("novice", StringRes.EXPERIENCE_NOVICE_TITLE, StringRes.EXPERIENCE_NOVICE_DESCRIPTION),
    INTERMEDIATE("intermediate", StringRes.EXPERIENCE_INTERMEDIATE_TITLE, StringRes.EXPERIENCE_INTERMEDIATE_DESCRIPTION),
    ADVANCED("advanced", StringRes.EXPERIENCE_ADVANCED_TITLE, StringRes.EXPERIENCE_ADVANCED_DESCRIPTION),
    ATHLETE("athlete", StringRes.EXPERIENCE_ATHLETE_TITLE, StringRes.EXPERIENCE_ATHLETE_DESCRIPTION);

    companion object {
        /**
         * Exact key match; null or unrecognized keys yield BEGINNER.
         */
        fun fromKey(key: String?): ExperienceLevel = entries.find { it.key == key } ?: BEGINNER
    }
}
