/*
 * Holds onboarding progress, the consent checkbox value and whether Next is enabled.
 */
package app.onboarding4

data class PersonalizeExperienceState(
    val progress: Float = 0F,
    val isChecked: Boolean = false,
    val isNextEnabled: Boolean = false,
)
