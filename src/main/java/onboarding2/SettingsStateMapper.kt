/*
 * Builds ProgressIconState from a profile and a progress value: a normalized FEMALE gender picks
 * the female calisthenics drawable, and every other gender gets the default one.
 */
package onboarding2

import app.fitness.Gender
import app.fitness.UserProfile
import app.onboarding.DrawableRes

class SettingsStateMapper {
    fun map(profile: UserProfile, progress: Float): ProgressIconState {
        val iconRes = when (profile.gender.normalize()) {
            Gender.FEMALE -> DrawableRes.calisthenicsFemale
            else -> DrawableRes.calisthenicsDefault
        }
        return ProgressIconState(
            iconRes = iconRes,
            progress = progress
        )
    }
}
