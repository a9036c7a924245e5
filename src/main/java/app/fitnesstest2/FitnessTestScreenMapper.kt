package app.fitnesstest2

import app.analytics.model.AnalyticsScreen
import app.fitnesstest.routes.AngleAdjustmentGuideRoute
import app.fitnesstest.routes.AngleAdjustmentRoute
import app.fitnesstest.routes.FitnessTestPreviewRoute
import app.fitnesstest.routes.LandeLioRoute
import app.fitnesstest.routes.LandeLioRoute2
import app.fitnesstest.routes.FitnessTestResultRoute
import app.navigation.Route
import app.fitnesstest.routes.PushUpsRestDestination
import app.fitnesstest.routes.SquatsRestDestination
import app.fitnesstest.routes.SquatsRoute
import app.fitnesstest.routes.UserAdjustmentRoute

class FitnessTestScreenMapper {
    fun toAnalyticsScreen(route: Route): AnalyticsScreen {
        // Each step of the test has its screen; a route from outside the test has none.
        return when (route) {
            AngleAdjustmentGuideRoute -> AnalyticsScreen.FITNESS_TEST_ANGLE_ADJUSTMENT_GUIDE
            AngleAdjustmentRoute -> AnalyticsScreen.FITNESS_TEST_ANGLE_ADJUSTMENT
            is FitnessTestPreviewRoute -> AnalyticsScreen.FITNESS_TEST_PREVIEW
            LandeLioRoute -> AnalyticsScreen.FITNESS_TEST_GUIDE
            is LandeLioRoute2 -> AnalyticsScreen.FITNESS_TEST_REST
            is FitnessTestResultRoute -> AnalyticsScreen.FITNESS_TEST_RESULTS
            PushUpsRestDestination -> AnalyticsScreen.FITNESS_TEST_SPRINT
            SquatsRestDestination -> AnalyticsScreen.FITNESS_TEST_PUSH_UPS
            SquatsRoute -> AnalyticsScreen.FITNESS_TEST_SQUATS
            UserAdjustmentRoute -> AnalyticsScreen.FITNESS_TEST_USER_ADJUSTMENT
            else -> TODO()
        }
    }
}
