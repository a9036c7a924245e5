/*
 * Holds one composable lambda per fitness test screen, so a route can return a stored body instead
 * of building a new lambda on each call. FitnessTestRoute.invoke returns routeContentOne,
 * LandeLioRoute2 returns routeContentNine and FitnessTestResultRoute returns routeContentEleven.
 * Every lambda takes no parameters, so route arguments never reach the screens through these
 * bodies. Most bodies pass Modifier.fillMaxSize(); the host, phone placement and debug bodies pass
 * no modifier.
 */
package app.fitnesstest.routes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.base.FitnessTestHostScreen
import app.fitnesstest.FitnessTestPoseAdjustmentScreen
import q7.FitnessTestRunningScreen
import landelio.LandeLioScreen as landeLioScreen
import app.fitnesstest.ui.FitnessTestDebugScreen
import app.results.FitnessTestResultsScreen
import calibration.composables.FitnessTestAngleCalibrationScreen
import fitness.guide.FitnessTestManualScreen
import fitness.guide.FitnessTestPhonePlacementManualScreen
import fitness.pushups.ui.FitnessTestPushUpsScreen
import obnovel.FitnessTestObnoVel

/**
 * Internal, so only code in this module can reach these bodies; each val is set once, when the
 * object is first accessed.
 */
internal object FitnessTestRouteLambdas {

    /** Composable bodies of the fitness test routes. */
    val routeContentOne: @Composable () -> Unit = {
        FitnessTestHostScreen()
    }
    val routeContentTwo: @Composable () -> Unit = {
        FitnessTestManualScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
    val routeContentThree: @Composable () -> Unit = {
        FitnessTestPhonePlacementManualScreen()
    }
    val routeContentFour: @Composable () -> Unit = {
        FitnessTestAngleCalibrationScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
    val routeContentFive: @Composable () -> Unit = {
        FitnessTestPoseAdjustmentScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
    val routeContentSix: @Composable () -> Unit = {
        FitnessTestObnoVel(
            modifier = Modifier.fillMaxSize(),
        )
    }
    val routeContentSeven: @Composable () -> Unit = {
        FitnessTestPushUpsScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
    val routeContentEight: @Composable () -> Unit = {
        FitnessTestRunningScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
    /**
     * Shared by every LandeLioRoute2 instance, whatever its RestExercise. The lambda takes
     * no parameters, so the exercise is not passed in here.
     */
    val routeContentNine: @Composable () -> Unit = {
        landeLioScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
    /**
     * Like the host body, this one calls its screen with no arguments at all.
     */
    val routeContentTen: @Composable () -> Unit = {
        FitnessTestDebugScreen()
    }
    /**
     * Returned by FitnessTestResultRoute.createScreen; that route's result id and source are not
     * passed to the results screen here.
     */
    val routeContentEleven: @Composable () -> Unit = {
        FitnessTestResultsScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
}
