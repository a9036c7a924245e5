// Stand-in for the Palta sender SDK's sender contract, which can't be had here: the members the
// app calls (logging.EventChannel, app.sync.UserIdentitySetter, ZingApplication).
package sdk.telemetry

import analytics.AnalyticsEvent
import analytics.context.AnalyticsContext

interface EventSender {
    /** Queues the event's payload and sends what is queued. */
    fun send(event: AnalyticsEvent)

    /** Replaces the context sent with every later batch by [update]'s result. */
    fun updateContext(update: (AnalyticsContext) -> AnalyticsContext)

    /** Sends what is queued (at the app's start: what a previous run left). */
    fun sendEvent()
}
