/*
 * Records that the daily survey was shown, carrying only an optional survey day. properties()
 * emits survey_day when it is non-null. payload() sets it as a Long on a DailySurvey wrapped in an
 * Event, and destinations() returns an empty list.
 */
package app.sync.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.DailySurvey
import app.workout.proto.Event
import com.google.protobuf.ByteString

/**
 * Analytics Event
 */
class SurveyShownEvent(
    private val surveyDay: Int?
) : AnalyticsEvent {
    override fun name(): String = "SurveyShown"

    override fun properties(): Map<String, Any?> {
        val raw: List<Pair<String, Any?>> = listOf(
            "survey_day" to surveyDay
        )
        // A null surveyDay leaves nothing to keep, so the map is empty.
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    override fun destinations(): List<String> {
        return emptyList()
    }

    override fun payload(): EventPayload {
        val builder = DailySurvey.newBuilder()
        // When surveyDay is null, the setter is skipped and the field keeps the builder's default
        // instead of receiving null.
        surveyDay?.let { builder.setSurveyDay(it.toLong()) }

        val event = Event.newBuilder()
            .setEvent132(builder.build())
            .build()

        return Payload(event, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Payload(
        private val event: Event,
        private val pojo: SurveyShownEvent
    ) : EventPayload {
        override val payload: ByteString = event.toByteString()

        override val header: ByteString get() = pojo.emptyHeader()
    }
}
