/*
 * Records a tap on the profile, keeping one optional source value. payload() writes the source
 * code into a SourceInfo2 message, places it in an Event and serializes that with an empty header.
 * properties() gives the source name, and the destination list is empty.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SourceInfo2
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class ProfileTapEvent public constructor(
  private val source: Destination?,
) : AnalyticsEvent {
  private fun buildEvent(): EventPayload {
    // With a null source the message is built with no field set, but the Event still carries the
    // profile-tap field.
    val eventPayload = SourceInfo2.newBuilder()
        .apply {
          if (source != null) {
            setSource(source.code)
          }
        }
        .build()
    return Event.newBuilder().apply {
      setProfileTap(eventPayload)
    }.serialize()
  }

  private fun Event.Builder.serialize(): EventPayload {
    return object : EventPayload {
      override val payload: ByteString = build().toByteString()
      override val header: ByteString = emptyHeader()
    }
  }

  private fun emptyHeader(): ByteString {
    return ByteString.EMPTY
  }

  override fun payload(): EventPayload {
    return buildEvent()
  }

  override fun destinations(): List<String> {
    return listOf()
  }

  override fun properties(): Map<String, Any> {
    // A null source gives an empty map, not a map with a null value.
    return listOf(
        "source" to source?.name,
    ).filter { it.second != null }.associate { it.first to it.second as Any }
  }

  override fun name(): String {
    return "ProfileTap"
  }
}
