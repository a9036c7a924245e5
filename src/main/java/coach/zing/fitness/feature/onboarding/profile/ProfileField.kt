package coach.zing.fitness.feature.onboarding.profile

import app.onboarding.StringRes

/**
 * code doubles as row id and dialog id in ProfileStateMapper, so each code must stay unique.
 */
enum class ProfileField(val code: Int, val labelRes: Int) {
    GENDER(1, StringRes.profileGender),
    AGE(2, StringRes.profileAge),
    HEIGHT(3, StringRes.profileHeight),
    WEIGHT(4, StringRes.profileWeight),
    GOAL(5, StringRes.profileGoal),
    UNIT(6, StringRes.profileUnits);

    companion object {
    // Looks up a field by its stable code; throws NoSuchElementException if none matches.
    fun fromCode(code: Int): ProfileField {
        return entries.first { it.code == code }
    }
    }
}
