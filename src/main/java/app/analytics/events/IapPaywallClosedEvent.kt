/*
 * Reports a closed paywall as an analytics event with an optional paywall id and placement, both
 * as a property map and as a serialized protobuf Event. buildPayload copies each non-null value
 * into an IapPaywallClosed message, stores it with setEvent41 and hands the Event builder to
 * IapPaywallClosedEventPayload.
 */
package app.analytics.events

import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.IapPaywallClosed
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class IapPaywallClosedEvent(
    private val paywallId: String?,
    private val placements: Placement?
) : AnalyticsEvent {
    override fun name(): String = "IapPaywallClosed"
    override fun payload(): EventPayload = buildPayload()
    override fun destinations() = emptyList<String>()

    /**
     * The placements field holds a single Placement, reported by name under the placements key;
     * null values add no entry, so with both null the map is empty.
     */
    override fun properties(): Map<String, Any> = listOfNotNull(
        paywallId?.let { "paywall_id" to it },
        placements?.let { "placements" to it.name }
    ).toMap()

    private fun buildPayload(): EventPayload {
        val iapPaywallClosedEventBuilder = IapPaywallClosed.newBuilder()
        if (paywallId != null) {
            iapPaywallClosedEventBuilder.setPaywallId(paywallId)
        }
        if (placements != null) {
            iapPaywallClosedEventBuilder.setPlacement(placements.code)
        }
        val event = Event.newBuilder()
            .setEvent41(iapPaywallClosedEventBuilder.build())
        return IapPaywallClosedEventPayload(event, this)
    }

    companion object {
        internal fun headerOf(event: IapPaywallClosedEvent): ByteString {
            val header = event.header()
            return header
        }
    }

    private fun header(): ByteString = ByteString.EMPTY
}
