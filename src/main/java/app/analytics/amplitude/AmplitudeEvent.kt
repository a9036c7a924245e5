package app.analytics.amplitude

import analytics.events.AnalyticsEvent
import analytics.events.EventPayload

class AmplitudeEvent(
    private val params: Map<String, Any?>
) : AnalyticsEvent {

    override fun getProperties() = params

    /**
     * Always the single destination "Amplitude", the same string as AmplitudeTracker.id.
     */
    override fun getDestinations(): List<String> {
        return listOf("Amplitude")
    }

    /**
     * Every instance reports this fixed name, whatever its params hold.
     */
    override fun name(): String {
        return "af_install"
    }

    /**
     * Always throws, so callers must not depend on this payload.
     */
    override fun notImplemented(): EventPayload {
        throw NotImplementedError("Not implemented")
    }

}
