/*
 * Records a change of workout frequency, holding the old value, the new value and the source of
 * the change, each optional. properties() and payload() read the same three fields. The first
 * builds a map from the non-null values, and the second sets them on a FrequencyUpdate inside
 * Event, which its private payload class turns into bytes with an empty header. No destinations
 * are listed.
 */
package analytics.events

import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.FrequencyUpdate
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WorkoutFrequencyUpdateEvent(
    private val oldFrequency: Int?,
    private val newFrequency: Int?,
    private val source: Destination?,
): AnalyticsEvent {
  private class WorkoutFrequencyUpdatePayload(
    builder: Event.Builder, event: WorkoutFrequencyUpdateEvent
  ) : EventPayload {
    override val payload: ByteString = builder.build().toByteString()
    override val header: ByteString = event.emptyHeader()
  }

  override fun name() = "WorkoutFrequencyUpdate"
  override fun destinations() = emptyList<String>()
  override fun properties() = buildMap {
    listOf(
        "old_frequency" to oldFrequency,
        "new_frequency" to newFrequency,
        "source" to source?.name,
    ).forEach { (key, value) ->
      value?.let {
        put(key, it)
      }
    }
  }

  /**
   * For oldFrequency = 2 and newFrequency = null, the record gets an old frequency of 2L and
   * leaves the new frequency at its default.
   */
  override fun payload(): EventPayload {
    val eventBuilder = FrequencyUpdate
      .newBuilder()
      .let { builder ->
        oldFrequency?.let { builder.setOldFrequency(it.toLong()) } ?: builder
      }
      .let { builder ->
        newFrequency?.let { builder.setNewFrequency(it.toLong()) } ?: builder
      }
      .let { builder ->
        source?.let { builder.setSource(it.code) } ?: builder
      }
    val rootBuilder = Event
      .newBuilder()
      .setEvent88(eventBuilder.build())
    return WorkoutFrequencyUpdatePayload(rootBuilder, this)
  }

  private fun emptyHeader(): ByteString {
    return ByteString.EMPTY
  }
}
