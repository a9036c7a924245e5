/*
 * Draws the goal-change settings screen from the view model's observed state: one full-width
 * button per goal item, plus a reset-progress overlay when the state asks for it. Tapping a goal
 * sends its id to selectGoal. In the overlay, the confirm button calls resetPlanProgress and
 * dismissing calls cancelGoalChange. Both system back and the scaffold's back arrow go to
 * onBackPressed, so the view model handles every exit.
 */
package goal.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.feature.settings.goal.ChangeGoalViewModel
import overlay.ResetProgressOverlay
import settings.ui.SettingsScaffold
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ZingButton
import app.theme.ThemeAccessor as ZingTheme
import app.theme.ShapeDefaults.shapes

@Composable
fun ChangeGoalScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangeGoalViewModel,
) {
    setLightStatusBar(lightStatusBar = false)
    // Until the first emission arrives, an empty default state is drawn, so no buttons and no
    // overlay appear.
    val state by viewModel.observedState.collectAsState(initial = ChangeGoalUiState())

    // Intercepts system back so it takes the same path as the scaffold's back arrow.
    BackHandler(onBack = viewModel::onBackPressed)

    SettingsScaffold(
        modifier = modifier,
        title = "Change my goal",
        onBackClicked = viewModel::onBackPressed,
    ) {
        // Each goal gets a button followed by an 8dp gap, so the last button also has a trailing
        // gap.
        state.items.forEach { claimedGoal ->
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = claimedGoal.title,
                onClick = { viewModel.selectGoal(claimedGoal.id) },
                isLoading = false,
                shape = shapes.medium,
                colors = if (claimedGoal.isSelected) {
                    // Only the dark colour set marks the selected goal; every other item uses the
                    // theme's button background and content colours.
                    ButtonColorDefaults.darkButtonColors
                } else {
                    ButtonDefaults.buttonColors(
                        ZingTheme.colors.buttonBackground,
                        ZingTheme.colors.buttonContent,
                    )
                },
                contentPadding = PaddingValues(vertical = 16.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    // The overlay stays up for as long as the state flag is true; dismissing it just calls
    // cancelGoalChange.
    if (state.isResetProgressOverlayVisible) {
        ResetProgressOverlay(
            title = stringResource(R.string.reset_progress_overlay_title),
            description = stringResource(R.string.reset_progress_overlay_description),
            onDismissRequest = viewModel::cancelGoalChange,
        ) {
            ZingButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.reset_progress_overlay_confirm),
                onClick = viewModel::resetPlanProgress,
                contentPadding = PaddingValues(vertical = 16.dp),
            )
        }
    }
}
