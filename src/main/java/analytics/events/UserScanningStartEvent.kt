/*
 * Defines an analytics event for the start of user scanning that has no properties and no
 * destinations. payload() wraps an empty EmptyMessageB in the Event message. The private payload
 * class turns that into bytes and pairs them with an empty header.
 */
package analytics.events

import app.workout.proto.EmptyMessageB
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class UserScanningStartEvent: AnalyticsEvent {
  private class UserScanningStartPayload(
    builder: Event.Builder, event: UserScanningStartEvent
  ) : EventPayload {
    /**
     * The bytes are produced once, when the payload object is constructed, not each time the
     * property is read.
     */
    override val payload: ByteString = builder.build().toByteString()
    override val header: ByteString = event.emptyHeader()
  }

  override fun name() = "UserScanningStart"
  override fun destinations() = emptyList<String>()
  override fun properties() = emptyMap<String, Any>()

  override fun payload(): EventPayload {
    val eventBuilder = EmptyMessageB
      .newBuilder()
    val rootBuilder = Event
      .newBuilder()
      .setEvent75(eventBuilder.build())
    return UserScanningStartPayload(rootBuilder, this)
  }

  private fun emptyHeader(): ByteString {
    return ByteString.EMPTY
  }
}
