package app.fitnesstest.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

/*
 * The fitness test host's steps after the preview, each drawing the shared content lambda of
 * FitnessTestRouteLambdas that its screen has (the rest steps are LandeLioRoute2). The analytics
 * screen names in FitnessTestScreenMapper tell which step each one is.
 */

/** The paged instructions (FITNESS_TEST_GUIDE), opened from the preview. */
object LandeLioRoute : Route(name = "Fitness Test Guide"), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentTwo
}

/** How to place the phone (FITNESS_TEST_ANGLE_ADJUSTMENT_GUIDE), opened from the calibration's info button. */
object AngleAdjustmentGuideRoute : Route(name = "Fitness Test Angle Adjustment Guide"), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentThree
}

/** The phone angle calibration (FITNESS_TEST_ANGLE_ADJUSTMENT), reached once the camera is granted. */
object AngleAdjustmentRoute : Route(name = "Fitness Test Angle Adjustment", enabled = true), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentFour
}

/** Standing in frame (FITNESS_TEST_USER_ADJUSTMENT), after the calibration. */
object UserAdjustmentRoute : Route(name = "Fitness Test User Adjustment", enabled = true), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentFive
}

/** The squats test (FITNESS_TEST_SQUATS), after the pose adjustment. */
object SquatsRoute : Route(name = "Fitness Test Squats", enabled = true), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentSix
}

/** What follows the squats' rest: the push-ups test (FITNESS_TEST_PUSH_UPS). */
object SquatsRestDestination : Route(name = "Fitness Test Push Ups", enabled = true), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentSeven
}

/** What follows the push-ups' rest: the running test (FITNESS_TEST_SPRINT). */
object PushUpsRestDestination : Route(name = "Fitness Test Sprint", enabled = true), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentEight
}

/** The pose debug view, the host's start when opened with the DEBUG destination. */
object FitnessTestDebugRoute : Route(name = "Fitness Test Debug"), RouteScreen {
    fun createScreen(): @Composable () -> Unit = FitnessTestRouteLambdas.routeContentTen
}

typealias LandeLioRoute3 = AngleAdjustmentGuideRoute
typealias LandeLioRoute4 = AngleAdjustmentRoute
typealias LandeLioRoute5 = UserAdjustmentRoute
typealias LandeLioRoute6 = SquatsRoute
typealias FitnessTestNextRoute = UserAdjustmentRoute
typealias FitnessTestContinueRoute = AngleAdjustmentGuideRoute
