/*
 * Renders an onboarding step where the user picks a gym type from a list of cards and confirms
 * with a bottom Next button. State flows one way, from QuateNoViewModel.stateFlow into the header,
 * progress, cards and button. Each user action goes back to the view model as a call: card taps go
 * to selectQuateNo, the button to confirmSelection, and both back paths to goBack.
 */
package app.quateno

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.feature.onboarding.quateno.QuateNoViewModel
import fitness.ui.state.QuateNoUiState
import onboarding.composable.SelectableButtonWithDescription
import androidx.compose.material3.Text
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import compose.utils.ResumeEffect

@Composable
fun QuateNoScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuateNoViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // A default QuateNoUiState is rendered until stateFlow first emits, including its
    // buttonEnabled value.
    val state by model.stateFlow.collectAsState(initial = QuateNoUiState())

    // System back and the scaffold's back arrow both call goBack, so the two exits behave the
    // same.
    BackHandler {
        model.goBack()
    }

    // trackScreenView is handed to ResumeEffect rather than called in the composable body, where
    // it would run again on every recomposition.
    ResumeEffect {
        model.trackScreenView()
    }

    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Next",
        enabled = state.buttonEnabled,
        onClick = { model.confirmSelection() },
    ) {
        OnboardingSettingsScaffold(
            modifier = Modifier,
            title = state.header,
            progress = state.progress,
            onBack = { model.goBack() },
        ) {
            // Unlike the header, this explanatory line is a fixed string and does not change with
            // state.
            Text(
                text = "Stride will suggest a starter equipment list based on the type of gym you pick.",
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.body,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(40.dp))

            // A card is selected by its position. selectQuateNo receives the list index, which
            // matches the index-based ids and selection built by QuateNoStateMapper.
            state.gymCards.forEachIndexed { index, quateNo ->
                SelectableButtonWithDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = quateNo.title,
                    description = quateNo.description,
                    selected = quateNo.isSelected,
                    onClick = { model.selectQuateNo(index) },
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // This is extra space after the list. Together with the 8 dp gap after the last card,
            // it leaves 158 dp below that card.
            Spacer(modifier = Modifier.height(150.dp))
        }
    }
}
