/*
 * Shows the onboarding step where the user picks a fitness level, drawing one selectable button
 * per item in the view model's state. State flows one way from the view model's flow into the
 * list, and a click goes back through selectLevel with that level's key. System back presses and
 * the scaffold's back action both call onBackClicked. A screen view is tracked each time the
 * screen resumes.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.feature.onboarding.organic.FitnessLevelViewModel
import compose.utils.ResumeEffect
import onboarding.composable.SelectableButtonWithDescription
import ui.scaffold.setLightStatusBar

@Composable
fun FitnessLevelScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: FitnessLevelViewModel = hiltViewModel()
) {
    setLightStatusBar(lightStatusBar = false)
    // The initial value is shown until the flow emits its first state.
    val state = model.state.collectAsState(initial = FitnessLevelUiState())

    ResumeEffect {
        model.trackScreenView()
    }

    BackHandler {
        model.onBackClicked()
    }

    OnboardingSettingsScaffold(
        modifier = modifier,
        title = "What's Your Fitness Level?",
        content = {
            Spacer(modifier = Modifier.height(24.dp))
            state.value.items.forEach { level ->
                SelectableButtonWithDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = level.title,
                    description = level.description,
                    selected = level.isSelected,
                    onClick = {
                        model.selectLevel(level.key)
                    },
                )
                // Puts 8 dp between buttons; a 50 dp gap follows the last one.
                Spacer(Modifier.height(8.dp))
            }
            Spacer(Modifier.height(50.dp))
        },
        progress = state.value.progress,
        onBack = model::onBackClicked
    )
}
