/*
 * Turns ChangeWorkoutPlanUiState into a settings page of titled sections, each with a header, a
 * description and one full-width button per plan. The function keeps no state of its own: every
 * tap and every back action goes to the caller's lambdas, and the caller decides what changes.
 */
package app.workoutplan

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings3.UiStrings
import app.theme.ButtonColorDefaults
import app.theme.ShapeDefaults.shapes
import app.theme.ZingButton
import app.workout.reset.ChangeWorkoutPlanUiState
import settings.ui.SettingsScaffold
import app.theme.ThemeAccessor as ZingTheme

/**
 * The workout plan picker: the home plans, then the gym plan, one button each; the plan in use
 * is drawn dark. A tap reports the plan's id and whether it is the one in use. Back, from the
 * system or the arrow, calls onDismissed.
 */
@Composable
fun WorkoutPlanSectionContent(
    modifier: Modifier = Modifier,
    uiState: ChangeWorkoutPlanUiState,
    onItemClicked: (id: String, isSelected: Boolean) -> Unit,
    onDismissed: () -> Unit,
) {
    // Without this, system back would pass to the next handler up rather than onDismissed.
    BackHandler(onBack = onDismissed)

    SettingsScaffold(
        modifier = modifier.background(ZingTheme.colors.background),
        title = stringResource(UiStrings.changeWorkoutPlan),
        onBackClicked = onDismissed,
    ) {
        // listOfNotNull skips an absent section: with no gym section only the home plans show, and
        // with neither only the title bar shows.
        listOfNotNull(uiState.homeSection, uiState.gymSection).forEach { section ->
            Text(
                text = section.title,
                style = ZingTheme.typography.headline,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = section.description,
                color = ZingTheme.colors.textSecondary,
                style = ZingTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A section with no items still shows its title and description.
            section.items.forEach { item ->
                ZingButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.title,
                    onClick = { onItemClicked(item.id, item.isSelected) },
                    shape = shapes.medium,
                    colors = if (item.isSelected) {
                        // Dark colours mark the plan in use; every other plan gets the theme's
                        // regular button colours.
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
            // This gap follows every section, the last one included.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
