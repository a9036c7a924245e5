/*
 * Builds the WebLoginLinkOpened analytics event, which has no properties. payload() wraps a
 * freshly built EmptyMarker as webLoginLinkOpened on an Event, serializes it, and pairs it with an
 * empty header. destinations() lists the labels of DisplayMode.AMPLITUDE and DisplayMode.PALTA in
 * that order.
 */
package app.analytics.events

import app.chart2.DisplayMode
import app.workout.proto.EmptyMarker
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WebLoginLinkOpenedEvent : AnalyticsEvent {

    override fun name() = "WebLoginLinkOpened"

    override fun properties() = emptyMap<String, String>()

    override fun destinations() =
        listOf(
            DisplayMode.AMPLITUDE,
            DisplayMode.PALTA,
        ).map { it.label }

    private fun buildPayload(): EventPayload {
        val emptyMarkerProto = EmptyMarker.newBuilder()

        val eventProto = Event.newBuilder().apply { webLoginLinkOpened = emptyMarkerProto.build() }
        return WebLoginLinkOpenedPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class WebLoginLinkOpenedPayload internal constructor(
        builder: Event.Builder,
        event: WebLoginLinkOpenedEvent
    ): EventPayload {
        /**
         * The nested class can call the outer event's private emptyHeader(), and its internal
         * constructor keeps payload creation inside this module.
         */
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
