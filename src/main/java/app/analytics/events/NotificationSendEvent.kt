/*
 * Records that a notification was sent, with the same optional reminder type and trigger source
 * that the open event keeps. payload() puts their codes into a NotificationEvent, places it in an
 * Event under the send field and serializes that with an empty header. properties() maps the same
 * values by enum name. An empty destination list is returned.
 */
package app.analytics.events

import app.analytics.model.ReminderType
import app.analytics.model.TriggerSource
import app.workout.proto.Event
import app.workout.proto.NotificationEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class NotificationSendEvent public constructor(
    private val notificationName: ReminderType?,
    private val notificationType: TriggerSource?,
) : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // Each value is written only when present, because generated setters reject null.
        val eventPayload = NotificationEvent.newBuilder()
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
            setNotificationSend(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
            /**
             * Serialized as soon as the wrapper is created, so later builder changes would not
             * appear.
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
        // With only the reminder type given, the map holds just "notification_name".
        return listOf(
            "notification_name" to notificationName?.name,
            "notification_type" to notificationType?.name,
        ).filter { it.second != null }.associate { it.first to it.second as Any }
    }

    override fun name(): String {
        return "NotificationSend"
    }
}
