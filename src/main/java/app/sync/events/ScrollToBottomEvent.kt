/*
 * Reports that a screen was scrolled to its bottom, as an analytics event for the destination
 * labelled by DisplayMode.AMPLITUDE. The optional screen appears by name in properties() and by
 * code in the ScreenNameEvent message that payload() wraps in an Event. payload() builds and
 * serializes a new message on each call.
 */
package app.sync.events

import app.chart2.DisplayMode
import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AnalyticsScreen
import app.workout.proto.Event
import app.workout.proto.ScreenNameEvent
import com.google.protobuf.ByteString

/**
 * Analytics Event
 */
class ScrollToBottomEvent(
    private val screenName: AnalyticsScreen?
) : AnalyticsEvent {
    override fun name(): String = "ScrollToBottom"

    override fun properties(): Map<String, Any?> {
        val raw: List<Pair<String, Any?>> = listOf(
            "screen_name" to screenName?.name
        )
        // A null screenName leaves this empty, so properties() returns an empty map rather than
        // one with a null entry.
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    override fun destinations(): List<String> {
        return listOf(DisplayMode.AMPLITUDE.label)
    }

    override fun payload(): EventPayload {
        val builder = ScreenNameEvent.newBuilder()
        // The setter receives the screen's code, while properties() uses its name, so the two
        // outputs identify the screen differently.
        screenName?.let { builder.setScreenName(it.code) }

        val event = Event.newBuilder()
            .setEvent85(builder.build())
            .build()

        return Payload(event, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Payload(
        private val event: Event,
        private val pojo: ScrollToBottomEvent
    ) : EventPayload {
        /**
         * The bytes are serialized eagerly at construction, and header returns ByteString.EMPTY
         * through the owning event.
         */
        override val payload: ByteString = event.toByteString()

        override val header: ByteString get() = pojo.emptyHeader()
    }
}
