/*
 * Shows an onboarding step where the user picks weekly activities from a list held in the view
 * model's selections flow. Each tap sends the item's key to toggleActivity, and the screen redraws
 * from the state that comes back. The Next button is enabled by isNextEnabled and calls
 * saveAndContinue. System back and the scaffold's back action both go to onBack.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.onboarding.organic.OnboardingActivitiesViewModel
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.onboarding.organic.TrainingFocus
import app.onboarding.OnboardingSettingsScaffold
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import onboarding.composable.SelectableButtonWithDescription

@Composable
fun OnboardingActivitiesScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: OnboardingActivitiesViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // Until the flow emits, the list, progress and Next state come from a default
    // OnboardingActivitiesUiState.
    val uiState = model.selections.collectAsState(
        initial = OnboardingActivitiesUiState(),
    )

    // A method reference is passed, so the tracking call is left to ResumeEffect rather than run
    // directly during composition.
    ResumeEffect(model::trackSelectionOpened)
    // While this screen is composed, system back goes to onBack instead of the default back
    // handling.
    BackHandler(onBack = model::onBack)

    ButtonOverlay(
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Next",
        enabled = uiState.value.isNextEnabled,
        onClick = model::saveAndContinue,
    ) {
        OnboardingSettingsScaffold(
            modifier = modifier,
            title = "Do You Do Any Of These Activities More Than Once A Week?",
            progress = uiState.value.progress,
            onBack = model::onBack,
        ) {
            Spacer(
                modifier = Modifier.height(24.dp),
            )
            // Items are drawn in the order the state lists them, and only the key identifies which
            // one is toggled.
            uiState.value.items.forEach { item ->
                SelectableButtonWithDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = item.title,
                    description = item.description,
                    selected = item.isSelected,
                    onClick = {
                        model.toggleActivity(item.key)
                    },
                )
                // The "none" option is set apart from the other activities by a divider
                if (item.key == TrainingFocus.NONE.key) {
                    // After the "none" item the gap is 16 + 1 + 16 = 33dp, against 8dp after any
                    // other item.
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = ThemeAccessor.colors.outline,
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                } else {
                    Spacer(
                        modifier = Modifier.height(8.dp),
                    )
                }
            }
            // Leaves 150dp of trailing space after the last item below the overlaid Next button.
            Spacer(
                modifier = Modifier.height(150.dp),
            )
        }
    }
}
