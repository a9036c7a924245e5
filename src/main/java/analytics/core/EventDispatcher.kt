/*
 * Forwards each analytics event to trackers, with optional Timber debug logging first. The
 * active-events tracker receives every event before and apart from the destination filter, while
 * the other trackers receive it only when the event names no destinations or names their id.
 */
package analytics.core

import analytics.AnalyticsEvent
import timber.log.Timber

class EventDispatcher(
    private val trackers: Set<AnalyticsTracker>,
    private val activeEventsTracker: AnalyticsTracker,
    private val loggingEnabled: Boolean
) {
    private fun logEvent(event: AnalyticsEvent) {
        val eventLoggingStr = "Event name: ${event.name()}, params: ${event.properties()}"

        Timber.d(eventLoggingStr)
    }

    fun dispatch(event: AnalyticsEvent) {
        if (loggingEnabled) logEvent(event)
        activeEventsTracker.track(event)

        // An event without target ids goes to every tracker
        trackers.filter { tracker ->
            event.destinations().isEmpty() || event.destinations().contains(tracker.id)
        }.forEach { tracker ->
            tracker.track(event)
        }
    }
}
