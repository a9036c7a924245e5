package analytics.core

import analytics.AnalyticsEvent

/**
 * One analytics sink that EventDispatcher hands events to. [id] is what an event's
 * AnalyticsEvent.destinations() names to reach this tracker.
 */
interface AnalyticsTracker {
    val id: String

    fun track(event: AnalyticsEvent)
}
