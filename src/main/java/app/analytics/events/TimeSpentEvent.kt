/*
 * Builds the TimeSpent event from an optional screen and an optional seconds value. properties()
 * gives the screen's name and the seconds as text, skipping nulls. payload() puts the screen's
 * code and the same seconds text into a ScreenTime proto, sets it as timeSpent on an Event, and
 * serializes it with an empty header.
 */
package app.analytics.events

import app.analytics.model.AnalyticsScreen
import app.workout.proto.Event
import app.workout.proto.ScreenTime
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

class TimeSpentEvent(
    private val screen: AnalyticsScreen?,
    private val seconds: BigDecimal?,
) : AnalyticsEvent {

    override fun name() = "TimeSpent"

    override fun properties(): Map<String, Any?> =
        listOf(
            "screen" to screen?.name,
            "seconds" to seconds?.toString(),
        )
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    override fun destinations(): List<String> = emptyList()

    private fun buildPayload(): EventPayload {
        val screenTimeProto = ScreenTime.newBuilder()
        screen?.let { screenTimeProto.screen = it.code }
        // Seconds travel as BigDecimal.toString() text, which keeps the scale, so 1.50 is sent as
        // "1.50" rather than "1.5", matching what properties() reports.
        seconds?.let { screenTimeProto.seconds = seconds.toString() }
        val eventProto = Event.newBuilder().apply { timeSpent = screenTimeProto.build() }
        return TimeSpentPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class TimeSpentPayload internal constructor(
        builder: Event.Builder,
        event: TimeSpentEvent
    ): EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
