/*
 * Reports the user's feedback on a workout: a difficulty, a rating, selected reason options and a
 * free comment, all of them optional. properties() lists these as enum names or text in a map.
 * payload() fills an ExerciseFeedback message wrapped in Event, and its private payload class
 * turns that message into bytes when it is constructed, attaching an empty header. No destinations
 * are declared.
 */
package analytics.events

import app.analytics.model.DifficultyFeedback
import app.analytics.model.RateFeedback
import app.analytics.model.WorkoutFeedbackReason
import app.workout.proto.Event
import app.workout.proto.ExerciseFeedback
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WorkoutFeedbackEvent(
    private val intensity: DifficultyFeedback?,
    private val rate: RateFeedback?,
    private val additionalFeedbackOptions: List<WorkoutFeedbackReason>?,
    private val comment: String?,
) : AnalyticsEvent {
  private class WorkoutFeedbackPayload(
    builder: Event.Builder, event: WorkoutFeedbackEvent
  ) : EventPayload {
    override val payload: ByteString = builder.build().toByteString()
    override val header: ByteString = event.emptyHeader()
  }

  override fun name() = "WorkoutFeedback"
  override fun destinations() = emptyList<String>()
  /**
   * A null list is dropped, but an empty list is still put into the map as an empty list of names.
   */
  override fun properties() = buildMap {
    listOf(
        "intensity" to intensity?.name,
        "rate" to rate?.name,
        "additional_feedback_options" to additionalFeedbackOptions?.map { it.name },
        "comment" to comment,
    ).forEach { (key, value) ->
      value?.let {
        put(key, it)
      }
    }
  }

  override fun payload(): EventPayload {
    val eventBuilder = ExerciseFeedback
      .newBuilder()
      .let { builder ->
        intensity?.let { builder.setIntensity(it.code) } ?: builder
      }
      .let { builder ->
        rate?.let { builder.setRate(it.code) } ?: builder
      }
      .let { builder ->
        additionalFeedbackOptions?.let { builder.addAllAdditionalFeedbackOptions(it.map { it.value }) } ?: builder
      }
      .let { builder ->
        comment?.let { builder.setComment(it) } ?: builder
      }
    val rootBuilder = Event
      .newBuilder()
      .setEvent40(eventBuilder.build())
    return WorkoutFeedbackPayload(rootBuilder, this)
  }

  private fun emptyHeader(): ByteString {
    return ByteString.EMPTY
  }
}
