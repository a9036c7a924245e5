/*
 * Wraps a parameter map as an analytics event with a fixed name, routed only to Amplitude.
 */
package app.analytics.amplitude

import analytics.AnalyticsEvent
import analytics.EventPayload

class AmplitudeEvent(
    private val params: Map<String, Any?>
) : AnalyticsEvent {

    /**
     * Returns the constructor map itself, null values included.
     */
    override fun properties() = params

    override fun destinations(): List<String> {
        return listOf("Amplitude")
    }

    override fun name(): String {
        return "af_install"
    }

    override fun payload(): EventPayload {
        throw NotImplementedError("Not implemented")
    }

}
