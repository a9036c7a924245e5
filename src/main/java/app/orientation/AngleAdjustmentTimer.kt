/*
 * Reports how long the angle adjustment screen was shown, measured from the moment this object is
 * constructed to the call to trackDuration.
 */
package app.orientation

import analytics.base.ScreenAnalytics
import analytics.core.EventDispatcher
import app.analytics.events.TimeSpentEvent
import app.analytics.model.AnalyticsScreen
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class AngleAdjustmentTimer(
    analytics: EventDispatcher
) : ScreenAnalytics(AnalyticsScreen.FITNESS_TEST_ANGLE_ADJUSTMENT, analytics) {

    private val startTime = LocalDateTime.now()

    fun trackDuration() {
        // until counts only whole seconds, so a partial second is dropped. For example, 4.9
        // seconds is reported as 4.
        val duration = startTime.until(LocalDateTime.now(), ChronoUnit.SECONDS)
        analytics.dispatch(TimeSpentEvent(screenName, BigDecimal.valueOf(duration)))
    }

}
