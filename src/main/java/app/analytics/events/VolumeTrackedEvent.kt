/*
 * Builds the VolumeTracked event from an optional integer level and an optional normalised level
 * held as BigDecimal. properties() gives the integer as is and the normalised value as text,
 * dropping nulls. payload() writes the level as a Long and the normalised value as text into a
 * VolumeLevel proto, sets it as volumeTracked on an Event, and serializes it with an empty header.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.VolumeLevel
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

class VolumeTrackedEvent(
    private val volumeLevel: Int?,
    private val normalisedVolumeLevel: BigDecimal?,
) : AnalyticsEvent {

    override fun name() = "VolumeTracked"

    override fun properties(): Map<String, Any?> =
        listOf(
            "volume_level" to volumeLevel,
            "normalised_volume_level" to normalisedVolumeLevel?.toString(),
        )
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    override fun destinations(): List<String> = emptyList()

    private fun buildPayload(): EventPayload {
        val volumeLevelProto = VolumeLevel.newBuilder()
        volumeLevel?.let { volumeLevelProto.volumeLevel = it.toLong() }
        // toString() keeps the BigDecimal's scale, so 0.50 is written as "0.50", the same text
        // that properties() reports.
        normalisedVolumeLevel?.let { volumeLevelProto.normalisedVolumeLevel = it.toString() }
        val eventProto = Event.newBuilder().apply { volumeTracked = volumeLevelProto.build() }
        return VolumeTrackedPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class VolumeTrackedPayload internal constructor(
        builder: Event.Builder,
        event: VolumeTrackedEvent
    ): EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
