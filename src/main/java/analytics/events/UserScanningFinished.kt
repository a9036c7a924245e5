/*
 * Emits an event that carries no data: payload() sets event76 of an Event to a freshly built
 * EmptyEventB, so the only information sent is which field is set.
 */
package analytics.events

import app.workout.proto.EmptyEventB
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class UserScanningFinished() : AnalyticsEvent {
  override fun payload(): EventPayload {
    val eventB = EmptyEventB.newBuilder()

    return Event
      .newBuilder()
      .setEvent76(eventB.build())
      .run { UserScanningFinishedPayload(this, this@UserScanningFinished) }
  }

  override fun destinations(): List<String> = listOf()

  /**
   * With no fields to report, this map is always empty, as is the destination list.
   */
  override fun properties(): Map<String, Any?> = mapOf()

  override fun name(): String = "UserScanningFinished"

  public class UserScanningFinishedPayload(
    eventBuilder: Event.Builder,
    onboardingScreensDefinedValuePrepared: UserScanningFinished,
  ) : EventPayload {
    /**
     * The Event is serialized once, at construction, and the header is always ByteString.EMPTY.
     */
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = onboardingScreensDefinedValuePrepared.emptyHeader()
  }

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
