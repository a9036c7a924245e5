package app.sync.events

import app.analytics.model.Destination
import app.analytics.event.AnalyticsEvent
import app.analytics.event.EventPayload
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

    /**
     * A null screen name yields an empty map, since null values never become keys.
     */
    override fun properties(): Map<String, Any?> {
        val raw: List<Pair<String, Any?>> = listOf(
            "screen_name" to screenName?.name
        )
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    override fun destinations(): List<String> {
        return listOf(Destination.AMPLITUDE.label)
    }

    override fun toEvent(): EventPayload {
        val builder = ScreenNameEvent.newBuilder()
        // The field is left unset when null instead of being given a placeholder screen.
        screenName?.let { builder.setScreenName(it.toProto()) }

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
         * The bytes are serialized eagerly at construction, and getHeader returns ByteString.EMPTY
         * through the owning event.
         */
        override val bytes: ByteString = event.toByteString()

        override fun getHeader(): ByteString = pojo.emptyHeader()
    }
}
