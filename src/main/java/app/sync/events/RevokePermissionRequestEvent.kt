/*
 * Turns a request to revoke permissions into an analytics event that callers read in two forms: a
 * name-to-value map from properties() and protobuf bytes from payload(). A null permission list is
 * left out of the map and adds nothing to the proto. Each payload() call builds a new message and
 * serializes it at once. The header comes back empty through emptyHeader().
 */
package app.sync.events

import app.chart2.DisplayMode
import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.PermissionName
import app.workout.proto.Event
import app.workout.proto.RevokePermissionProto
import com.google.protobuf.ByteString

/**
 * Analytics Event
 */
class RevokePermissionRequestEvent(
    private val permissionTypes: List<PermissionName>?
) : AnalyticsEvent {
    override fun name(): String = "RevokePermissionRequest"

    override fun properties(): Map<String, Any?> {
        // A null list still yields a pair here, with a null value; the filter below then removes
        // it.
        val raw: List<Pair<String, Any?>> = listOf(
            "permission_type" to permissionTypes?.map { it.name }
        )
        val pairs = raw.filter { it.second != null }
        @Suppress("UNCHECKED_CAST")
        return pairs.toMap() as Map<String, Any?>
    }

    override fun destinations(): List<String> {
        return listOf(DisplayMode.AMPLITUDE.label)
    }

    override fun payload(): EventPayload {
        val builder = RevokePermissionProto.newBuilder()
        // The list is added only when it is non-null. The proto gets each element's code, while
        // properties() uses each element's name.
        permissionTypes?.let { builder.addAllPermissionType(it.map { e -> e.code }) }

        val event = Event.newBuilder()
            .setEvent102(builder.build())
            .build() as Event

        return Payload(event, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Payload(
        private val event: Event,
        private val pojo: RevokePermissionRequestEvent
    ) : EventPayload {
        override val payload: ByteString = event.toByteString()

        override val header: ByteString get() = pojo.emptyHeader()
    }
}
