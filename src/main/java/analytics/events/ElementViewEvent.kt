/*
 * Records that an element was viewed on a screen: the screen and element codes go into a
 * ScreenElementEvent wrapped in the outer Event, and their names form the property map. Either
 * argument may be null, and a null one is left out of both.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.workout.proto.Event
import app.workout.proto.ScreenElementEvent
import com.google.protobuf.ByteString

class ElementViewEvent(
    private val screen: AnalyticsScreen?,
    private val element: BannerType?,
) : AnalyticsEvent {
    private fun build(): EventPayload {
        val event = ScreenElementEvent.newBuilder()
        screen?.let { event.setScreen(it.code) }
        // element is typed as a BannerType, so only banner kinds can be reported as the viewed
        // element.
        element?.let { event.setElement(it.code) }

        val outer = Event.newBuilder().setEvent90(event.build())
        return object : EventPayload {
            // Encoding happens here, once per payload object, so later payload reads do not
            // serialize again.
            private val data = outer.build().toByteString()
            override val header = this@ElementViewEvent.header()
            override val payload: ByteString get() = data
        }
    }

    private fun header(): ByteString {
        val header = ByteString.EMPTY
        return header
    }

    override fun payload(): EventPayload = build()

    override fun destinations(): List<String> {
        return emptyList()
    }

    override fun properties(): Map<String, Any> = listOfNotNull(
        listOf(screen).firstNotNullOfOrNull { p -> p?.name?.let { v -> "screen" to v } },
        listOf(element).firstNotNullOfOrNull { p -> p?.name?.let { v -> "element" to v } },
    ).toMap()

    override fun name(): String = "ElementView"
}
