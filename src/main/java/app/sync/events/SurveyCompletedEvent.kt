/*
 * Captures a completed survey as an analytics event with four optional answers: score, category,
 * free-text feedback and survey day. properties() maps each non-null answer to a key. payload()
 * copies the same non-null values into a SurveyResponse inside an Event, which is serialized when
 * the private Payload is built. No destinations are listed, and the header is empty.
 */
package app.sync.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.ResponseCategory
import app.workout.proto.Event
import app.workout.proto.SurveyResponse
import com.google.protobuf.ByteString

/**
 * Analytics Event
 */
class SurveyCompletedEvent(
    private val npsScore: Int?,
    private val responseCategory: ResponseCategory?,
    private val feedbackText: String?,
    private val surveyDay: Int?
) : AnalyticsEvent {
    override fun name(): String = "SurveyCompleted"

    override fun properties(): Map<String, Any?> {
        val raw: List<Pair<String, Any?>> = listOf(
            "nps_score" to npsScore,
            "response_category" to responseCategory?.name,
            "feedback_text" to feedbackText,
            "survey_day" to surveyDay
        )
        // Example: npsScore 9, responseCategory null, feedbackText "ok" and surveyDay 3 give three
        // entries, and response_category is left out.
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    override fun destinations(): List<String> {
        return emptyList()
    }

    override fun payload(): EventPayload {
        val builder = SurveyResponse.newBuilder()
        // The Int fields are widened to Long for the proto setters. Widening cannot overflow, so
        // negative or large values pass through unchanged.
        npsScore?.let { builder.setNpsScore(it.toLong()) }
        // The category goes through toProto() for the message but through name for properties(),
        // so the two forms represent it differently.
        responseCategory?.let { builder.setResponseCategory(it.toProto()) }
        feedbackText?.let { builder.setFeedbackText(it) }
        surveyDay?.let { builder.setSurveyDay(it.toLong()) }

        val event = Event.newBuilder()
            .setEvent133(builder.build())
            .build()

        return Payload(event, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Payload(
        private val event: Event,
        private val pojo: SurveyCompletedEvent
    ) : EventPayload {
        override val payload: ByteString = event.toByteString()

        override val header: ByteString get() = pojo.emptyHeader()
    }
}
