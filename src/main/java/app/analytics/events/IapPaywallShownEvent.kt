/*
 * Reports a shown paywall as an analytics event with an optional paywall id and placement, both as
 * a property map and as a serialized protobuf Event. buildPayload copies each non-null value into
 * an IapPaywallShown message and stores it with setEvent44. IapPaywallShownEventPayload then
 * serializes the result.
 */
package app.analytics.events

import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.IapPaywallShown
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class IapPaywallShownEvent(
    private val paywallId: String?,
    private val placement: Placement?
) : AnalyticsEvent {
    override fun name(): String = "IapPaywallShown"
    override fun payload(): EventPayload = buildPayload()
    override fun destinations() = emptyList<String>()

    /**
     * Unlike the closed-paywall event, the placement is keyed as placement here; with both values
     * null the map is empty.
     */
    override fun properties(): Map<String, Any> = listOfNotNull(
        paywallId?.let { "paywall_id" to it },
        placement?.let { "placement" to it.name }
    ).toMap()

    private fun buildPayload(): EventPayload {
        val iapPaywallShownEventBuilder = IapPaywallShown.newBuilder()
        if (paywallId != null) {
            iapPaywallShownEventBuilder.setPaywallId(paywallId)
        }
        if (placement != null) {
            iapPaywallShownEventBuilder.setPlacement(placement.code)
        }
        val event = Event.newBuilder()
            .setEvent44(iapPaywallShownEventBuilder.build())
        return IapPaywallShownEventPayload(event, this)
    }

    companion object {
        internal fun headerOf(event: IapPaywallShownEvent): ByteString {
            val header = event.header()
            return header
        }
    }

    private fun header(): ByteString = ByteString.EMPTY
}
