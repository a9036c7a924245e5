/*
 * Reports whether a body composition step completed, sending its one optional success flag as a
 * SuccessResponse protobuf nested in an Event and as a map entry; with success null the proto
 * field stays unset and the map is empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.Event
import app.workout.proto.SuccessResponse
import com.google.protobuf.ByteString

class BodyCompositionCompleteEvent(
    private val success: Boolean?,
) : AnalyticsEvent {

    override fun name(): String = "BodyCompositionComplete"

    class BodyCompositionCompletePayload internal constructor(
        builder: Event.Builder,
        event: BodyCompositionCompleteEvent
    ) : EventPayload {
        private val payloadBytes = builder.build().toByteString()
        private val headerBytes = event.emptyHeader()

        override val payload: ByteString get() = payloadBytes
        override val header: ByteString get() = headerBytes
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val event = SuccessResponse.newBuilder()
        
        // The Boolean is passed through unchanged; false is still a value and is set, and only
        // null is skipped.
        success?.let { event.setSuccess(it) }
        
        val builder = Event.newBuilder()
        builder.setSuccessResponse(event.build())
        return BodyCompositionCompletePayload(builder, this)
    }

    override fun destinations(): List<String> = emptyList()

    // Only properties with a value are reported
    override fun properties(): Map<String, Any> = buildMap<String, Any?> {
        // success = false gives the single entry success to false, since the filter removes only
        // nulls.
        put("success", success)
    }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
