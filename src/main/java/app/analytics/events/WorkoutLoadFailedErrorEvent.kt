/*
 * Sends an optional error string as an analytics event. payload() places it in an ErrorReport
 * message under the Event's workout-load-failed-error field, and properties() puts it under the
 * "error" key. The string passes through unchanged in both views.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.ErrorReport
import app.workout.proto.Event

/**
 * error is optional. When it is null, the proto field stays unset and properties() returns an
 * empty map.
 */
class WorkoutLoadFailedErrorEvent(
    private val error: String?,
) : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    /**
     * A fresh builder is used on every call, so calling payload() twice gives two independent
     * snapshots.
     */
    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        eventBuilder.setWorkoutLoadFailedError(
            ErrorReport.newBuilder()
                .apply { error?.let { setError(it) } }
                .build()
        )

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "WorkoutLoadFailedError"

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        return mapOf(
            "error" to error
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
