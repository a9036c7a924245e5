/*
 * Sends each analytics event to the injected Amplitude client under the event's own name.
 */
package app.analytics.amplitude

import analytics.core.AnalyticsTracker
import analytics.AnalyticsEvent
import com.amplitude.core.Amplitude

class AmplitudeTracker(private val amplitude: Amplitude) : AnalyticsTracker {

    companion object {

    }

    override val id = "Amplitude"

    override fun track(event: AnalyticsEvent) {
        // toMap copies the properties before handing them over.
        amplitude.track(event.name(), event.properties().toMap())
    }

}
