/*
 * Reports the cancellation reasons a user chose: payload() writes each reason's code into the
 * repeated field of a ReasonsList message wrapped as the Event's event59, and properties() lists
 * the reasons' names.
 */
package analytics.events

import app.analytics.model.CancellationReason
import app.workout.proto.Event
import app.workout.proto.ReasonsList
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class UnsubscribeTap(
  private val reasons: List<CancellationReason>?,
) : AnalyticsEvent {

  override fun payload(): EventPayload {
    val event = ReasonsList.newBuilder()
    // Order and duplicates carry over, and a null or empty list adds nothing to the message.
    reasons?.let { unsubscribeReasons ->
      event.addAllReasons(unsubscribeReasons.map { it.code })
    }
    return Event.newBuilder().setEvent59(event.build()).run {
      UnsubscribeTapPayload(this, this@UnsubscribeTap)
    }
  }

  public class UnsubscribeTapPayload(eventBuilder: Event.Builder, unsubscribeTap: UnsubscribeTap) :
    EventPayload {
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = unsubscribeTap.emptyHeader()
  }

  override fun destinations(): List<String> = listOf()
  /**
   * A null list drops the "reasons" key, but an empty list keeps it with no elements.
   */
  override fun properties(): Map<String, Any?> = listOf(
    "reasons" to reasons?.map { it.name },
  )
    .mapNotNull { it.second?.let { value -> it.first to value } }
    .toMap()

  override fun name() = "UnsubscribeTap"

  private fun emptyHeader(): ByteString = ByteString.EMPTY
}
