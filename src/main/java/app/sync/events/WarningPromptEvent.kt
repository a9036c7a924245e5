/*
 * Reports a warning prompt as an analytics event for the destination labelled by
 * DisplayMode.AMPLITUDE, with an optional warning type, source and result. properties() exposes
 * each one by name and drops nulls. payload() writes the same non-null fields into a WarningEvent
 * inside an Event and serializes it through the private Payload, whose header is empty.
 */
package app.sync.events

import app.chart2.DisplayMode
import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.OperationResult
import app.analytics.model.PlanProgressAction
import app.workout.proto.Event
import app.workout.proto.WarningEvent
import com.google.protobuf.ByteString

/**
 * Analytics Event
 */
class WarningPromptEvent(
    private val warningType: PlanProgressAction?,
    private val source: Destination?,
    private val result: OperationResult?
) : AnalyticsEvent {
    override fun name(): String = "WarningPrompt"

    override fun properties(): Map<String, Any?> {
        val raw: List<Pair<String, Any?>> = listOf(
            "warning_type" to warningType?.name,
            "source" to source?.name,
            "result" to result?.name
        )
        // For example, warningType and result set with source null give a two-entry map with no
        // source key.
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    override fun destinations(): List<String> {
        return listOf(DisplayMode.AMPLITUDE.label)
    }

    override fun payload(): EventPayload {
        val builder = WarningEvent.newBuilder()
        // The proto receives value from warningType and result but code from source, while
        // properties() uses name for all three.
        warningType?.let { builder.setWarningType(it.value) }
        source?.let { builder.setSource(it.code) }
        result?.let { builder.setResult(it.value) }

        val event = Event.newBuilder()
            .setEvent87(builder.build())
            .build()

        return Payload(event, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Payload(
        private val event: Event,
        private val pojo: WarningPromptEvent
    ) : EventPayload {
        /**
         * Serialization happens once, when Payload is created, so reading payload repeatedly
         * returns the same bytes.
         */
        override val payload: ByteString = event.toByteString()

        override val header: ByteString get() = pojo.emptyHeader()
    }
}
