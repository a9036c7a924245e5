/*
 * Builds an analytics event from three optional enum values describing a notification outcome.
 * payload writes each non-null value's code into a NotificationReport, wraps it in the envelope's
 * event72 field, and encodes it once into a Serialized holder with an empty header. properties
 * reports the same three values by enum name instead of code. Any null value is left unset in the
 * proto and omitted from the map.
 */
package app.sync.events

import app.analytics.model.Destination
import app.analytics.model.TriggerSource
import app.analytics.model.YesNoAnswer
import app.workout.proto.Event
import app.workout.proto.NotificationReport
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class InAppNotificationEvent(
    private val notificationType: TriggerSource?,
    private val notificationResult: YesNoAnswer?,
    private val source: Destination?,
) : AnalyticsEvent {
    override fun name(): String = "InAppNotification"

    override fun payload(): EventPayload {
        // Each field is set only when its value is non-null, so absent values stay at their proto
        // defaults rather than being written explicitly.
        val payload =
            NotificationReport
                .newBuilder()
                .also { pb ->
                    notificationType?.let { pb.setNotificationType(it.code) }
                    notificationResult?.let { pb.setNotificationResult(it.code) }
                    source?.let { pb.setSource(it.code) }
                }

        val envelope =
            Event
                .newBuilder()
                .setEvent72(payload.build())

        return Serialized(envelope, this)
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * Keys carry enum names while the proto carries codes, so the two outputs encode the same
     * choice differently. For example, a null source with the other two values set yields a
     * two-entry map.
     */
    override fun properties(): Map<String, Any> =
        listOf(
            "notification_type" to notificationType?.name,
            "notification_result" to notificationResult?.name,
            "source" to source?.name,
        ).mapNotNull { (k, v) ->
            v?.let { k to it }
        }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Serialized(
        envelope: Event.Builder,
        event: InAppNotificationEvent,
    ) : EventPayload {
        /**
         * Encoded once at construction, so later payload reads return identical bytes.
         */
        override val payload: ByteString = envelope.build().toByteString()

        override val header: ByteString = event.emptyHeader()
    }
}
