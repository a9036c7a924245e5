package logging

import analytics.core.AnalyticsTracker
import analytics.AnalyticsEvent
import tracking.PaltaSender

class EventChannel(
    private val sender: PaltaSender
) : AnalyticsTracker {

    companion object {}

    /**
     * Fixed tracker id; each event goes to the sender unchanged.
     */
    override val id: String = "Palta"

    override fun track(event: AnalyticsEvent) {
        sender.send(event)
    }

    fun observe(update: (AnalyticsEvent) -> Unit) {
        sender.observe(update)
    }

}
