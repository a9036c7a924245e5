/*
 * Builds the WebLoginRequestCompleted event around an optional success flag. properties() reports
 * the flag under "success" when it is not null. payload() copies it into a SuccessResult proto,
 * sets that as webLoginRequestCompleted on an Event, and serializes it with an empty header.
 * destinations() lists the DisplayMode.AMPLITUDE and DisplayMode.PALTA labels.
 */
package app.analytics.events

import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.SuccessResult
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WebLoginRequestCompletedEvent(
    private val success: Boolean?,
) : AnalyticsEvent {

    override fun name() = "WebLoginRequestCompleted"

    /**
     * Only null is dropped, so false still yields "success" mapped to false.
     */
    override fun properties(): Map<String, Any?> =
        listOf(
            "success" to success
        )
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    override fun destinations() =
        listOf(
            DisplayMode.AMPLITUDE,
            DisplayMode.PALTA,
        ).map { it.label }

    private fun buildPayload(): EventPayload {
        val successProto = SuccessResult.newBuilder()
        // A null flag leaves success unset on the proto, while false is written explicitly through
        // setSuccess.
        success?.let { successProto.setSuccess(it) }
        val eventProto = Event.newBuilder().apply { webLoginRequestCompleted = successProto.build() }
        return WebLoginRequestCompletedPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class WebLoginRequestCompletedPayload internal constructor(
        builder: Event.Builder,
        event: WebLoginRequestCompletedEvent
    ): EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
