/*
 * Records that a notification was opened, keeping an optional reminder type and trigger source.
 * payload() writes the code of each present value into a NotificationOpenProto, places it in an
 * Event and serializes that with an empty header. properties() exposes the enum names of the same
 * values instead. An empty destination list is returned.
 */
package app.analytics.events

import app.analytics.model.ReminderType
import app.analytics.model.TriggerSource
import app.workout.proto.Event
import app.workout.proto.NotificationOpenProto
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class NotificationOpenEvent public constructor(
    private val notificationName: ReminderType?,
    private val notificationType: TriggerSource?,
) : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // Only non-null values are set, since generated setters do not take null.
        val eventPayload = NotificationOpenProto.newBuilder()
            .apply {
                if (notificationName != null) {
                    setNotificationName(notificationName.code)
                }
                if (notificationType != null) {
                    setNotificationType(notificationType.code)
                }
            }
            .build()
        return Event.newBuilder().apply {
            setNotificationOpen(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
            /**
             * The Event is built and turned into bytes here, once per payload() call.
             */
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
        // Names are used here, codes in the message; if both values are null the map is empty.
        return listOf(
            "notification_name" to notificationName?.name,
            "notification_type" to notificationType?.name,
        ).filter { it.second != null }.associate { it.first to it.second as Any }
    }

    override fun name(): String {
        return "NotificationOpen"
    }
}
