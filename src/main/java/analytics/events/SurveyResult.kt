/*
 * Reports an answer to an exit survey: payload() copies whichever of the five fields were given
 * into a SurveyResponse2 message wrapped as the Event's event77, and properties() emits the same
 * fields under snake_case keys, with enums given by name.
 */
package analytics.events

import app.analytics.model.QuadeVioExitReason
import app.analytics.model.ExitReason
import app.workout.proto.Event
import app.workout.proto.SurveyResponse2
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Every argument defaults to null, so callers pass only what they know. Each omitted argument is
 * left unset in the proto and absent from properties().
 */
public class SurveyResult(
  private val userSkipped: Boolean? = null,
  private val surveyType: ExitReason? = null,
  private val surveyResponse: QuadeVioExitReason? = null,
  private val freetextEntry: String? = null,
  private val neverAskAgain: Boolean? = null,
) : AnalyticsEvent {

  override fun payload(): EventPayload {
    val event = SurveyResponse2.newBuilder()
    // Only null is skipped, so false is still passed to the setter and reported in properties() as
    // false.
    userSkipped?.let { event.userSkipped = it }
    // The proto gets each enum's value, while properties() reports its name.
    surveyType?.let { event.surveyType = it.code }
    // surveyType is written through its code but surveyResponse through its value, while
    // properties() uses the name for both.
    surveyResponse?.let { event.surveyResponse = it.value }
    // An empty string is not null, so it is still set here and also appears as freetext_entry in
    // the map.
    freetextEntry?.let { event.freetextEntry = it }
    neverAskAgain?.let { event.neverAskAgain = it }
    return Event
      .newBuilder()
      .setEvent77(event.build())
      .run { SurveyResultPayload(this, this@SurveyResult) }
  }

  public class SurveyResultPayload(eventBuilder: Event.Builder, surveyResult: SurveyResult) :
    EventPayload {
    /**
     * The Event is built and serialized when this object is constructed, so the bytes stay fixed
     * from then on.
     */
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = surveyResult.emptyHeader()
  }

  override fun destinations(): List<String> = listOf()

  override fun properties(): Map<String, Any?> =
    listOf(
      "user_skipped" to userSkipped,
      "survey_type" to surveyType?.name,
      "survey_response" to surveyResponse?.name,
      "freetext_entry" to freetextEntry,
      "never_ask_again" to neverAskAgain,
    )
      .mapNotNull { it.second?.let { value -> it.first to value } }
      .toMap()

  override fun name() = "SurveyResult"

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
