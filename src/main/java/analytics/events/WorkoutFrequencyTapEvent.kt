/*
 * Builds the analytics event for a tap on the workout frequency setting, carrying only an optional
 * source. Its sole destination is the label of DisplayMode.AMPLITUDE. properties() reports the
 * source's name, and payload() puts its code into a FrequencyTapRecord inside Event, which is
 * turned into bytes eagerly with an empty header.
 */
package analytics.events

import app.analytics.model.Destination
import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.FrequencyTapRecord
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WorkoutFrequencyTapEvent(
    private val source: Destination?,
): AnalyticsEvent {
  private class WorkoutFrequencyTapPayload(
    builder: Event.Builder, event: WorkoutFrequencyTapEvent
  ) : EventPayload {
    override val payload: ByteString = builder.build().toByteString()
    override val header: ByteString = event.emptyHeader()
  }

  override fun name() = "WorkoutFrequencyTap"
  override fun destinations() = listOf(DisplayMode.AMPLITUDE).map { it.label }
  /**
   * With a null source, the map comes out empty and the record's source stays unset.
   */
  override fun properties() = buildMap {
    listOf(
        "source" to source?.name,
    ).forEach { (key, value) ->
      value?.let {
        put(key, it)
      }
    }
  }

  override fun payload(): EventPayload {
    val eventBuilder = FrequencyTapRecord
      .newBuilder()
      .let { builder ->
        source?.let { builder.setSource(it.code) } ?: builder
      }
    val rootBuilder = Event
      .newBuilder()
      .setEvent89(eventBuilder.build())
    return WorkoutFrequencyTapPayload(rootBuilder, this)
  }

  private fun emptyHeader(): ByteString {
    return ByteString.EMPTY
  }
}
