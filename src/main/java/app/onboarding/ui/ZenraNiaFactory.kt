package app.onboarding.ui

import app.fitness.UserProfile
import app.text.TextLength
import coach.zing.fitness.feature.onboarding.profile.ProfileField
import fitness.ui.state.OnboardingProfileState

class ZenraNiaFactory {
    fun createPlan(
        profile: UserProfile,
        progress: Float,
        source: TextLength,
    ) = OnboardingProfileState(
        progress = progress,
        profile = profile,
        planTextLength = source,
        fieldsToSkip = if (source == TextLength.SHORT) {
            // For SHORT, GOAL is skipped instead of UNIT; both lists skip gender, age, height and
            // weight, so UNIT is still asked here.
            genderAgeHeightWeightGoalFields()
        } else {
            // Every other TextLength falls here and skips UNIT, leaving GOAL to be asked.
            genderAgeHeightWeightUnitFields()
        },
    )

    private fun genderAgeHeightWeightUnitFields(): List<ProfileField> {
        return listOf(
            ProfileField.GENDER,
            ProfileField.AGE,
            ProfileField.HEIGHT,
            ProfileField.WEIGHT,
            ProfileField.UNIT,
        )
    }

    private fun genderAgeHeightWeightGoalFields(): List<ProfileField> {
        return listOf(
            ProfileField.GENDER,
            ProfileField.AGE,
            ProfileField.HEIGHT,
            ProfileField.WEIGHT,
            ProfileField.GOAL,
        )
    }
}
