/*
 * Shows the fitness test flow inside its own navigation host, picking the start screen from the
 * view model's state. It ties audio playback to the lifecycle, hands system back presses to the
 * view model, and links the view model's navigator to the local nav controller. A confirmation
 * dialog is drawn over the host whenever the state holds one.
 */
package analytics.base

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.fitnesstest.routes.FitnessTestDebugRoute
import app.fitnesstest.routes.FitnessTestPreviewRoute
import app.fitnesstest.routes.LandeLioRoute
import app.fitnesstest.routes.LandeLioRoute2
import app.fitnesstest.routes.LandeLioRoute3
import app.fitnesstest.routes.LandeLioRoute4
import app.fitnesstest.routes.LandeLioRoute5
import app.fitnesstest.routes.LandeLioRoute6
import app.fitnesstest.routes.FitnessTestRoute
import app.fitnesstest.routes.PushUpsRestDestination
import app.fitnesstest.routes.SquatsRestDestination
import app.navigation2.addComposable
import app.navigation2.observeBackStack
import app.res.ids2.StringIds
import compose.utils.PauseEffect as OnPauseEffect
import compose.utils.ResumeEffect as OnResumeEffect
import coach.zing.fitness.feature.fitnesstest.FitnessTestHostViewModel
import ui.scaffold.setLightStatusBar as UpdateStatusBar
import ui.scaffold.ZingAlertDialog

@Composable
fun FitnessTestHostScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestHostViewModel = hiltViewModel()
) {
    UpdateStatusBar(false)
    val navController = rememberNavController()
    // Audio resumes and pauses with this screen's lifecycle, so it stops while the app is in the
    // background.
    OnResumeEffect(model::resumeAudio)
    OnPauseEffect(model::pauseAudio)

    // Back presses go to the view model, which decides what happens, rather than the nav
    // controller popping the stack by itself.
    BackHandler(onBack = model::onBackPressed)
    // Keyed on Unit, so back stack observation starts once when the screen enters composition and
    // is cancelled when it leaves.
    LaunchedEffect(Unit) {
        model.navigator.observeBackStack(this, navController, {})
    }
    val state by model.state.collectAsState()
    val screenState by model.source.collectAsState()
    // The view model's destination selects the start route: FITNESS_TEST starts on the preview
    // screen, and DEBUG starts on the debug screen.
    val destination = when (state.destination) {
        FitnessTestRoute.FitnessTestDestination.FITNESS_TEST ->
            FitnessTestPreviewRoute.name

        FitnessTestRoute.FitnessTestDestination.DEBUG -> FitnessTestDebugRoute.name
    }
    NavHost(
        navController = navController,
        startDestination = destination,
        modifier = modifier,
        builder = {
            addComposable(FitnessTestPreviewRoute) {
                // Unlike the other routes, the preview screen takes the view model's source state,
                // so it recomposes whenever that state changes. As with the other routes,
                // createScreen returns a composable that is then invoked.
                FitnessTestPreviewRoute.createScreen(screenState)()
            }
            addComposable(LandeLioRoute) {
                LandeLioRoute.createScreen()()
            }
            addComposable(LandeLioRoute3) {
                LandeLioRoute3.createScreen()()
            }
            addComposable(LandeLioRoute4) {
                LandeLioRoute4.createScreen()()
            }
            addComposable(LandeLioRoute5) {
                LandeLioRoute5.createScreen()()
            }
            addComposable(LandeLioRoute6) {
                LandeLioRoute6.createScreen()()
            }
            addComposable(SquatsRestDestination) {
                SquatsRestDestination.createScreen()()
            }
            addComposable(PushUpsRestDestination) {
                PushUpsRestDestination.createScreen()()
            }
            addComposable(FitnessTestDebugRoute) {
                FitnessTestDebugRoute.createScreen()()
            }
            val restRoute = LandeLioRoute2()
            addComposable(restRoute) {
                restRoute.createScreen()()
            }
        }

    )
    // The dialog is drawn only while the state holds one. Dismissing, OK and cancel each call a
    // separate view model method, which is expected to clear the dialog.
    state.dialog?.let {
        ZingAlertDialog(
            title = it.title,
            subtitle = it.subtitle,
            okText = stringResource(StringIds.stringRes29),
            cancelText = stringResource(StringIds.stringRes27),
            onDismiss = model::dismissDialog,
            onOkClick = model::onContinueClicked,
            onCancelClick = model::onDismissClicked,
        )
    }
}
