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
        source = source,
        items = if (source == TextLength.SHORT) {
            // SHORT asks for the goal in place of the units; both lists ask for gender, age,
            // height and weight.
            genderAgeHeightWeightGoalFields()
        } else {
            // Every other TextLength asks for the units, the goal having been picked earlier.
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
