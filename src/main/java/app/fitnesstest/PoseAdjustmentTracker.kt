/*
 * Reports analytics for the fitness test adjustment screen. The tracker records its creation time.
 * Each trackPoseAdjustment call then dispatches the seconds elapsed since creation, followed by a
 * pose event with the pose's visible joint count.
 */
package app.fitnesstest

import analytics.base.ScreenAnalytics
import analytics.core.EventDispatcher
import app.analytics.events.HumanPoseTrackedEvent
import app.analytics.events.TimeSpentEvent
import app.analytics.model.AnalyticsScreen
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import posedetector.models.HumanPose

class PoseAdjustmentTracker(
    analytics: EventDispatcher
) : ScreenAnalytics(AnalyticsScreen.FITNESS_TEST_USER_ADJUSTMENT, analytics) {

    private val startTime = LocalDateTime.now()

    fun trackPoseAdjustment(pose: HumanPose) {
        // until truncates to whole seconds, so a call made 2.9 s after construction reports 2, and
        // every call measures from construction, not from the previous call.
        val timeSpent = startTime.until(LocalDateTime.now(), ChronoUnit.SECONDS)

        analytics.dispatch(
            TimeSpentEvent(
                screen = screenName,
                seconds = BigDecimal.valueOf(timeSpent)
            )
        )

        analytics.dispatch(
            HumanPoseTrackedEvent(
                visiblePointsCount = pose.countVisibleJoints()
            )
        )
    }
}
