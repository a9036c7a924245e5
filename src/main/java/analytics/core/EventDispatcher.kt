package analytics.core

import ei.AnalyticsEvent
import xl.Logger

internal class EventDispatcher(
    private val trackers: Set<AnalyticsTracker>,
    private val activeEventsTracker: AnalyticsTracker,
    private val loggingEnabled: Boolean
) {
    private fun logEvent(event: AnalyticsEvent) {
        val eventLoggingStr = "Event name: ${event.name}, params: ${event.params}"

        Logger.log(eventLoggingStr)
    }

    fun dispatch(event: AnalyticsEvent) {
        // Logging runs before any tracker sees the event.
        if (loggingEnabled) logEvent(event)
        // The active-events tracker receives every event, ignoring target ids, and before any
        // targeted tracker.
        activeEventsTracker.track(event)

        // An event without target ids goes to every tracker
        trackers.filter { tracker ->
            event.targetIds.isEmpty() || event.targetIds.contains(tracker.id)
        }.forEach { tracker ->
            tracker.track(event)
        }
    }
}
