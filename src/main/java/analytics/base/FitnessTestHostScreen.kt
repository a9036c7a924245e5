package analytics.base

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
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
import ui.scaffold.UpdateStatusBar
import ui.scaffold.ZingAlertDialog

/**
 * Hosts the fitness test navigation graph and the shared alert dialog driven by the model's state.
 */
@Composable
fun FitnessTestHostScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestHostViewModel = viewModel()
) {
    UpdateStatusBar(false)
    val navController = rememberNavController()
    OnResumeEffect(model::onResume)
    OnPauseEffect(model::onPause)

    // System back is sent to the model instead of being handled here directly.
    BackHandler(onBack = model::onBackClicked)
    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        model.navigator.observeBackStack(this, navController, {})
    }
    val state by model.state.collectAsState()
    val screenState by model.source.collectAsState()
    // The when is exhaustive, so a new destination value will not compile until it is given a
    // start route.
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
                // Only the preview route receives screen state. CreateScreen returns a composable,
                // which the trailing () then invokes.
                FitnessTestPreviewRoute.CreateScreen(screenState)()
            }
            addComposable(LandeLioRoute) {
                LandeLioRoute.CreateScreen()()
            }
            addComposable(LandeLioRoute3) {
                LandeLioRoute3.CreateScreen()()
            }
            addComposable(LandeLioRoute4) {
                LandeLioRoute4.CreateScreen()()
            }
            addComposable(LandeLioRoute5) {
                LandeLioRoute5.CreateScreen()()
            }
            addComposable(LandeLioRoute6) {
                LandeLioRoute6.CreateScreen()()
            }
            addComposable(SquatsRestDestination) {
                SquatsRestDestination.CreateScreen()()
            }
            addComposable(PushUpsRestDestination) {
                PushUpsRestDestination.CreateScreen()()
            }
            addComposable(FitnessTestDebugRoute) {
                FitnessTestDebugRoute.CreateScreen()()
            }
            val restRoute = LandeLioRoute2()
            addComposable(restRoute) {
                restRoute.CreateScreen()()
            }
        }

    )
    // The dialog shows only while state.dialog is non-null. Dismissing it, confirming and
    // cancelling each call a separate model callback.
    state.dialog?.let {
        ZingAlertDialog(
            title = it.title,
            caption = "",
            body = it.message,
            positive = stringResource(StringIds.stringRes29),
            negative = stringResource(StringIds.stringRes27),
            onDismissRequest = model::onDialogDismissed,
            onConfirmation = model::onDialogOkClicked,
            onDismissClicked = model::onDialogCancelClicked,
        )
    }
}
