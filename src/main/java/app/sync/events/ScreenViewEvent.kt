/*
 * Records a screen view as an analytics event with an optional screen and source. properties()
 * reports their names and leaves out whichever is null. payload() puts their codes into a
 * ScreenViewProto, wraps it in an Event and serializes it to bytes in the private Payload. The
 * header is empty and is supplied by the event itself.
 */
package app.sync.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.ScreenViewProto
import com.google.protobuf.ByteString

/**
 * Analytics Event
 */
class ScreenViewEvent(
    private val screen: AnalyticsScreen? = null,
    private val source: Destination? = null
) : AnalyticsEvent {
    override fun name(): String = "ScreenView"

    override fun properties(): Map<String, Any?> {
        val raw: List<Pair<String, Any?>> = listOf(
            "screen" to screen?.name,
            "source" to source?.name
        )
        // If screen is set and source is null, the list holds two pairs but the filter keeps only
        // the screen pair, so the result is a one-entry map.
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    /**
     * This event lists no destinations, unlike events that name DisplayMode.AMPLITUDE.
     */
    override fun destinations(): List<String> {
        return emptyList()
    }

    override fun payload(): EventPayload {
        val builder = ScreenViewProto.newBuilder()
        // A null screen or source is not set on the builder, so that field keeps the builder's
        // default.
        screen?.let {
            builder.setScreen(it.code)
        }
        source?.let {
            builder.setSource(it.code)
        }

        val event = Event.newBuilder()
            .setNewScreenViewProto(builder.build())
            .build()

        return Payload(event, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Payload(
        private val event: Event,
        private val pojo: ScreenViewEvent
    ) : EventPayload {
        /**
         * The bytes are taken once, when Payload is constructed, so every read of payload returns
         * that same serialization.
         */
        override val payload: ByteString = event.toByteString()

        override val header: ByteString get() = pojo.emptyHeader()
    }
}
