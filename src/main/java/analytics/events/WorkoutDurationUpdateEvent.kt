/*
 * Reports an update to the workout duration, carrying an optional duration and source.
 * properties() gives the non-null values as a map for the labels of both listed DisplayMode
 * destinations. payload() places the same values in a SessionDuration message inside Event, which
 * the private payload class turns into bytes with an empty header.
 */
package analytics.events

import app.analytics.model.Destination
import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.SessionDuration
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WorkoutDurationUpdateEvent(
    private val duration: Int?,
    private val source: Destination?,
): AnalyticsEvent {
  private class WorkoutDurationUpdatePayload(
    builder: Event.Builder, event: WorkoutDurationUpdateEvent
  ) : EventPayload {
    override val payload: ByteString = builder.build().toByteString()
    override val header: ByteString = event.emptyHeader()
  }

  override fun name() = "WorkoutDurationUpdate"
  override fun destinations() = listOf(DisplayMode.AMPLITUDE, DisplayMode.PALTA).map { it.label }
  override fun properties() = buildMap {
    listOf(
        "duration" to duration,
        "source" to source?.name,
    ).forEach { (key, value) ->
      value?.let {
        put(key, it)
      }
    }
  }

  /**
   * Each let step returns the builder unchanged when its value is null, so that proto field keeps
   * its default. The duration is widened from Int to Long.
   */
  override fun payload(): EventPayload {
    val eventBuilder = SessionDuration
      .newBuilder()
      .let { builder ->
        duration?.let { builder.setDuration(it.toLong()) } ?: builder
      }
      .let { builder ->
        source?.let { builder.setSource(it.code) } ?: builder
      }
    val rootBuilder = Event
      .newBuilder()
      .setEvent122(eventBuilder.build())
    return WorkoutDurationUpdatePayload(rootBuilder, this)
  }

  private fun emptyHeader(): ByteString {
    return ByteString.EMPTY
  }
}
