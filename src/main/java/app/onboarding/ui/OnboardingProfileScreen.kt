/*
 * Renders the onboarding profile step, with a Next button overlaid on a settings scaffold that
 * shows a description and one row per profile field, plus an optional dialog. Every user action
 * goes to the Hilt-provided view model, and the screen redraws from its collected UI state.
 */
package app.onboarding.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.onboarding.profile.OnboardingProfileViewModel
import fitness.ui.state.OnboardingProfileUiState
import settings.ui.SettingsDialog
import settings.ui.SettingsItem
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun OnboardingProfileScreen(
        modifier: Modifier = Modifier.fillMaxSize(),
        model: OnboardingProfileViewModel = hiltViewModel(),
) {
    // Starts from a default OnboardingProfileUiState until the model's flow emits, so the first
    // frame needs no data.
    val state by model.uiState.collectAsState(OnboardingProfileUiState())

    setLightStatusBar(false)
    // System back and the scaffold's back arrow both call navigateBack, so both exits behave
    // alike.
    BackHandler { model.navigateBack() }
    ResumeEffect { model.onProfileViewed() }

    ButtonOverlay(
            modifier,
            ThemeAccessor.colors.background,
            ButtonColorDefaults.darkButtonColors,
            "Next",
            onClick = { model.onContinueClicked() },
    ) {
        OnboardingSettingsScaffold(
            Modifier,
            state.header,
            state.progress,
            onBack = { model.navigateBack() },
        ) {
            val description = state.description
            Text(
                description,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.body,
            )

            Spacer(Modifier.height(24.dp))

            state.items
                .forEach { item -> SettingsItem(item = item, onClick = { model.onFieldEdited(item.id) }) }

            // Extra bottom space keeps the last rows clear of the overlaid Next button.
            Spacer(Modifier.height(150.dp))
        }
    }

    // The delegated state property cannot be smart-cast, so the dialog is read again through
    // requireNotNull. Cancel resets progress while dismissing clears it.
    if (state.dialog != null) {
        SettingsDialog(
            requireNotNull(state.dialog),
            onOkClick = { id, value -> model.selectAnswer(id, value) },
            onCancelClick = { model.resetProgress() },
            onDismiss = { model.clearProgress() },
        )
    }
}
