package app.analytics.braze

import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

/**
 * Sends each event to Braze as a custom event, with the event's properties attached.
 */
class BrazeTracker(private val braze: Braze) : AnalyticsTracker {

    override val id = "Braze"

    override fun track(event: AnalyticsEvent) {
        val properties = BrazeProperties()
        event.properties().forEach { (key, value) -> properties.addProperty(key, value) }
        braze.logCustomEvent(event.name(), properties)
    }
}
