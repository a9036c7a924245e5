/*
 * Shows the onboarding step asking where the user prefers to train, drawn entirely from the view
 * model's uiState flow. Progress and option rows recompose whenever that state changes. Taps, back
 * presses and resumes are all forwarded to the view model, which decides the next state.
 */
package app.onboarding4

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
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.onboarding.organic.GymTypeViewModel
import onboarding.composable.SelectableButtonWithDescription
import ui.scaffold.setLightStatusBar

@Composable
internal fun GymTypeScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: GymTypeViewModel = hiltViewModel()
) {

    // Sits directly in the composable body, so it runs again on every recomposition.
    setLightStatusBar(false)


    val state by model.uiState.collectAsState()
    // Passed as a resume callback rather than called inline, so recomposition alone does not
    // report a view.
    ResumeEffect(onResume = model::onScreenViewed)

    // The system back gesture and the scaffold's back arrow share one handler.
    BackHandler(onBack = model::onBackClicked)

    OnboardingSettingsScaffold(
        modifier = modifier,
        onBack = model::onBackClicked,
        progress = state.progress,
        title = "Where Do You Prefer To Train?",
    ) {
        Text(
            text = "I can train you anytime, anywhere.",
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.textSecondary,
            style = ThemeAccessor.typography.body,
        )
        Spacer(modifier = Modifier.height(40.dp))

        // Rows follow list order, each with an 8dp gap after it; the highlight comes from
        // isSelected, not local state.
        state.items.forEach {
            SelectableButtonWithDescription(
                title = it.title,
                description = it.description,
                selected = it.isSelected,
                onClick = {
                    model.onWorkoutLocationSelected(it.key)
                },
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
