package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.ChangeGoalShowMessage
import app.workout.proto.Event

class ChangeGoalShowEvent() : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    /**
     * There are no fields. An empty ChangeGoalShowMessage is set only so the Event holds this
     * field, and properties() is always empty.
     */
    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        eventBuilder.setChangeGoalShow(ChangeGoalShowMessage.newBuilder().build())

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "ChangeGoalShow"

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        return emptyMap()
    }
}
