package fitness.ui.state

import app.fitness.UserProfile
import app.text.TextLength
import coach.zing.fitness.feature.onboarding.profile.ProfileField
import settings.ui.SettingsDialogState

/**
 * A null dialog means no SettingsDialogState is set; profile starts from UserProfile.default.
 */
data class OnboardingProfileState(
    val progress: Float = 0f,
    val profile: UserProfile = UserProfile.default,
    val source: TextLength = TextLength.LONG,
    val dialog: SettingsDialogState? = null,
    val items: List<ProfileField> = emptyList()
)
