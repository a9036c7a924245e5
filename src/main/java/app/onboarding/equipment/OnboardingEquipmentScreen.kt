/*
 * Renders the onboarding equipment step. The view model's ui state flow is collected, each section
 * is drawn as a selectable equipment section inside the onboarding scaffold, and a Next button
 * overlay continues the flow. Item clicks go to toggleEquipment, and both the system back gesture
 * and the scaffold's back action call goBack.
 */
package app.onboarding.equipment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.equipment.OnboardingEquipmentViewModel
import equipment.environment.EquipmentEnvironmentSection
import fitness.ui.state.OnboardingEquipmentUiState
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun OnboardingEquipmentScreen(
    modifier: Modifier = Modifier,
    model: OnboardingEquipmentViewModel = hiltViewModel()
) {
    setLightStatusBar(false)

    // The initial value gives the first composition a default ui state before the flow emits, so
    // the screen can draw before the model has produced anything.
    val state = model.state.collectAsState(initial = OnboardingEquipmentUiState())
    val isButtonEnabled = state.unwrapState().buttonEnabled
    BackHandler(onBack = model::goBack)
    // Next stays disabled until the state reports a selection; once enabled, taps call onContinue.
    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.primary,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Next",
        enabled = isButtonEnabled,
        onClick = model::onContinue
    ) {
        // This local shadows the outer State holder; both helpers below only read its current
        // value.
        val state = state.getEquipmentState()
        OnboardingSettingsScaffold(
            modifier = Modifier,
            title = state.header,
            progress = state.progress,
            onBack = model::goBack
        ) {
            Spacer(Modifier.height(8.dp))
            state.sections.forEach { section ->
                EquipmentEnvironmentSection(
                    section = section,
                    onItemClick = model::toggleEquipment
                )
            }
            Spacer(Modifier.height(100.dp))
        }
    }
}

private fun State<OnboardingEquipmentUiState>.getEquipmentState(): OnboardingEquipmentUiState {
    return value
}

private fun State<OnboardingEquipmentUiState>.unwrapState(): OnboardingEquipmentUiState {
    return value
}
