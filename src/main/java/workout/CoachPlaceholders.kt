package workout

import app.fitness.Gender
import app.measurement.Coach

/**
 * Substitutes coach-dependent placeholders embedded in workout text.
 *
 * - `{coach_name}` is replaced with the display name of the coach picked for the gender.
 * - `{coach_sex}` is replaced with the value of the matching gender.
 */
object CoachPlaceholders {
    private const val NAME_PLACEHOLDER = "{coach_name}"
    private const val SEX_PLACEHOLDER = "{coach_sex}"

    fun String.replaceCoachPlaceholders(gender: Gender): String {
        // Any gender that does not normalize to FEMALE gets Coach.JAN and the MALE value.
        val coach = if (gender.normalize() == Gender.FEMALE) Coach.ERIKA else Coach.JAN
        val sex = if (gender.normalize() == Gender.FEMALE) Gender.FEMALE.value else Gender.MALE.value
        var result = this
        // Repeats until the result no longer contains the placeholder.
        while (result.contains(NAME_PLACEHOLDER)) {
            result = result.replace(NAME_PLACEHOLDER, coach.displayName)
        }

        while (result.contains(SEX_PLACEHOLDER)) {
            result = result.replace(SEX_PLACEHOLDER, sex)
        }

        return result
    }
}
