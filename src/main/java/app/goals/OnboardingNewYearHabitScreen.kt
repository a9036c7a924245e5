/*
 * Hosts the new year habit onboarding step. The view model's uiState drives the scaffold's
 * progress, while system back, the scaffold's back action and the Next button all call view model
 * methods. The habit content lambda sits inside OnboardingSettingsScaffold, which is itself the
 * content of a ButtonOverlay with light button colours.
 */
package app.goals

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.newyear.OnboardingNewYearHabitViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import compose.utils.ResumeEffect as OnResumeEffect

@Composable
fun OnboardingNewYearHabitScreen(
    modifier: Modifier = Modifier,
    viewModel: OnboardingNewYearHabitViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each uiState emission, and the collected value is
    // passed straight through as the scaffold's progress.
    val state by viewModel.uiState.collectAsState()
    OnResumeEffect(viewModel::onResume)

    // System back and the scaffold's onBack both call onBackClicked, so the two back paths behave
    // the same.
    BackHandler(onBack = viewModel::onBackClicked)
    setLightStatusBar(true)


    // The Next button is the only forward action in this screen, and onNextClicked takes no
    // arguments.
    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.lightButtonColors,
        text = "Next",
        onClick = viewModel::onNextClicked,
        content = {
            OnboardingSettingsScaffold(
                title = stringResource(R.string.onboarding_new_year_habit_body),
                content = HabitScreenLambdas.habitScaffoldLambda,
                progress = state,
                onBack = viewModel::onBackClicked
            )
        }
    )


}
