/*
 * Builds an analytics event that carries no data. payload() wraps an Event whose
 * change-equipment-show field is set to an empty message, and properties() returns an empty map.
 * The returned EventPayload reserializes that built Event each time its payload is read, and its
 * header is empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.ChangeEquipmentShowMessage
import app.workout.proto.Event

class ChangeEquipmentShowEvent() : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        eventBuilder.setChangeEquipmentShow(ChangeEquipmentShowMessage.newBuilder().build())

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "ChangeEquipmentShow"

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        return emptyMap()
    }
}
