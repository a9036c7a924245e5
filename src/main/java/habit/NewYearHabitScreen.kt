package habit

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.presentation.trophy.habit.NewYearHabitViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect

/**
 * Welcome screen for the New Year Habit challenge.
 *
 * @param modifier The [Modifier] to apply to this composable.
 * @param model The [NewYearHabitViewModel] that handles logic for this screen.
 */
@Suppress("SpacingBetweenDeclarationsWithAnnotations")
@Composable
fun NewYearHabitScreen(
    modifier: Modifier = Modifier,
    model: NewYearHabitViewModel = hiltViewModel(),
) {
    ResumeEffect(model::acceptChallenge)
    // BackHandler intercepts the system back press, so the model decides what leaving this screen
    // does instead of default navigation.
    BackHandler(onBack = model::noOp)
    setLightStatusBar(true)
    // The overlay is the shared object lambda, so the same content instance is passed on every
    // recomposition.
    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.lightButtonColors,
        text = "Continue",
        onClick = model::onNotNow,
        content = ButtonOverlaySingletons.buttonOverlayLambda
    )
}
