/*
 * Turns an optional has-records flag into an analytics event. payload sets the flag on a
 * RecordsFlag, places it in the Event envelope's event103 field, and encodes it once into a
 * Serialized holder with an empty header. properties reports the same flag under has_records. A
 * null flag leaves the proto field unset and the map empty.
 */
package app.sync.events

import app.workout.proto.Event
import app.workout.proto.RecordsFlag
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class HealthConnectSyncEvent(private val hasRecords: Boolean?) : AnalyticsEvent {
    override fun name(): String = "HealthConnectSync"

    override fun payload(): EventPayload {
        val payload =
            RecordsFlag
                .newBuilder()
                .also { pb -> hasRecords?.let { pb.setHasRecords(it) } }

        val envelope =
            Event
                .newBuilder()
                .setEvent103(payload.build())

        return Serialized(envelope, this)
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * For example, hasRecords = false gives the map has_records to false, while null gives an
     * empty map.
     */
    override fun properties(): Map<String, Any> =
        listOf("has_records" to hasRecords).mapNotNull { (k, v) ->
            v?.let { k to it }
        }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Serialized(
        envelope: Event.Builder,
        event: HealthConnectSyncEvent,
    ) : EventPayload {
        /**
         * Encoded once at construction; payload then returns these same bytes each call.
         */
        override val payload: ByteString = envelope.build().toByteString()

        override val header: ByteString = event.emptyHeader()
    }
}
