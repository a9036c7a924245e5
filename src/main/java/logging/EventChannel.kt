/*
 * Adapts an EventSender to the AnalyticsTracker interface: track forwards each event to the sender
 * unchanged, and observe hands a context-transforming function to the sender's updateContext.
 */
package logging

import analytics.core.AnalyticsTracker
import analytics.AnalyticsEvent
import analytics.context.AnalyticsContext
import sdk.telemetry.EventSender

class EventChannel(
    private val sender: EventSender
) : AnalyticsTracker {

    companion object {}

    override val id: String = "Palta"

    override fun track(event: AnalyticsEvent) {
        sender.send(event)
    }

    fun observe(update: (AnalyticsContext) -> AnalyticsContext) {
        sender.updateContext(update)
    }

}
