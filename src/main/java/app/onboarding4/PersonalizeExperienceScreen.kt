/*
 * Shows the onboarding consent step, where the user agrees to processing of personal health data
 * before moving on. The view model's uiState drives the checkbox, the progress value and whether
 * Next is enabled. Checkbox clicks call toggleConsent, link clicks call openUrl, and Next calls
 * onContinueClick. Back presses from the system or the scaffold go to onBackClicked, and a screen
 * view is tracked on each resume.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.organic.PersonalizeExperienceViewModel
import compose.utils.ResumeEffect
import ui.scaffold.ButtonOverlay
import ui.scaffold.PrivacyScreenContent
import ui.scaffold.setLightStatusBar

@Composable
fun PersonalizeExperienceScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: PersonalizeExperienceViewModel = hiltViewModel(),
) {
    // collectAsState with no initial value reads uiState's current value, so uiState has to be a
    // StateFlow.
    val state by model.uiState.collectAsState()
    ResumeEffect {
        model.trackScreenView()
    }

    BackHandler {
        model.onBackClicked()
    }
    // Asks for a light status bar, unlike the fitness level screen, which passes false.
    setLightStatusBar(lightStatusBar = true)
    // The Next button is drawn over the scaffold and stays disabled until isNextEnabled is true.
    ButtonOverlay(
        modifier = modifier,
        enabled = state.isNextEnabled,
        onClick = model::onContinueClick,
        colors = ButtonColorDefaults.coolGreyButtonColors,
        text = "Next"
    ) {
        // The scaffold title is empty; the heading comes from the privacy content below.
        OnboardingSettingsScaffold(
            modifier = Modifier.fillMaxSize(),
            title = "",
            progress = state.progress,
            content = {
                PrivacyScreenContent(
                    modifier = Modifier,
                    title = "Personalizing Your\nExperience",
                    description = "Get a training routine created specifically for your unique requirements and preferences. See more in Privacy Policy.",
                    checkboxText = "I agree to processing of my personal health data for Acme Fitness app functions.",
                    checked = state.isChecked,
                    onLinkClicked = model::openUrl,
                    onCheckboxClick = model::toggleConsent,
                )
                Spacer(Modifier.height(150.dp))
            },
            onBack = model::onBackClicked
        )
    }
}
