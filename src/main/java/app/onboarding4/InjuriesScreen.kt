/*
 * Draws the injuries onboarding step from InjuriesViewModel state: a subtitle, one selectable
 * button per injury item, and a Next button overlaid on the scaffold. The screen keeps no
 * selection state itself. Each tap, Next click and back press goes to the view model, and the
 * updated list comes back through uiState. Each resume reports a screen view again.
 */
package app.onboarding4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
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
import coach.zing.fitness.feature.onboarding.organic.InjuriesViewModel
import onboarding.composable.SelectableTitleButton
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar

@Composable
fun InjuriesScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: InjuriesViewModel = hiltViewModel()
) {
    // Passes false to setLightStatusBar on every composition of this screen.
    setLightStatusBar(false)

    // collectAsState recomposes the screen whenever the view model emits a new InjuriesUiState.
    val uiState by model.uiState.collectAsState()

    // Runs model.onScreenViewed() each time the screen resumes, not only on first composition.
    ResumeEffect {
        model.onScreenViewed()
    }

    // System back and the scaffold's back arrow both call onBackClicked, so the two paths behave
    // the same.
    BackHandler(onBack = model::onBackClicked)

    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Next",
        enabled = uiState.isNextEnabled,
        onClick = model::onContinueClicked
    ) {
        OnboardingSettingsScaffold(
            title = "Are Any Areas Of Your Body Injured?",
            progress = uiState.progress,
            onBack = model::onBackClicked
        ) {
            Text(
                text = "Your plan will improve your fitness while protecting these areas.",
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.body
            )

            Spacer(modifier = Modifier.height(40.dp))

            for (item in uiState.items) {
                // The button only shows item.isSelected. A tap sends just the id, and the new
                // selection arrives as fresh state.
                SelectableTitleButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = item.title,
                    selected = item.isSelected,
                    onClick = { model.onInjurySelected(item.id) }
                )

                // The item whose id matches the default body area is set apart by a divider with
                // 16dp above and below it, and every other item gets an 8dp gap.
                if (item.id == DefaultBodyArea.getDefaultBodyArea()) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccessor.colors.divider,
                        thickness = 1.dp
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

            Spacer(modifier = Modifier.height(150.dp))
        }
    }
}
