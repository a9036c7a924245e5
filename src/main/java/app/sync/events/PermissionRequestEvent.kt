/*
 * Builds a permission-request analytics event from four optional inputs. payload writes each
 * non-null input into a PermissionGrant, using enum codes and a repeated field of option codes,
 * wraps it in the envelope's event60 field, and encodes it once with an empty header. properties
 * reports the same inputs, using enum names and a list of option names, and drops any that are
 * null.
 */
package app.sync.events

import app.analytics.model.Destination
import app.analytics.model.PermissionName
import app.analytics.model.HealthConnectPermission
import app.workout.proto.Event
import app.workout.proto.PermissionGrant
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Every argument defaults to null, so callers pass only what they know, and each omitted value is
 * skipped in both outputs.
 */
class PermissionRequestEvent(
    private val permissionType: PermissionName? = null,
    private val granted: Boolean? = null,
    private val source: Destination? = null,
    private val permissionOptions: List<HealthConnectPermission>? = null,
) : AnalyticsEvent {
    override fun name(): String = "PermissionRequest"

    override fun payload(): EventPayload {
        val payload =
            PermissionGrant
                .newBuilder()
                .also { pb ->
                    permissionType?.let { pb.setPermissionType(it.code) }
                    granted?.let(pb::setGranted)
                    source?.let { pb.setSource(it.code) }
                    // Options are added as codes in list order. An empty list adds nothing, and a
                    // null list skips the call entirely.
                    permissionOptions
                        ?.map { it.code }
                        ?.let(pb::addAllPermissionOptions)
                }

        val envelope =
            Event
                .newBuilder()
                .setEvent60(payload.build())
        return Serialized(envelope, this)
    }

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        // Because only null is dropped below, an empty options list still appears as an empty list
        // under permission_option, while two options give a two-name list.
        val optionValues = permissionOptions?.map { it.name }
        return listOf(
            "permission_type" to permissionType?.name,
            "granted" to granted,
            "source" to source?.name,
            "permission_option" to optionValues,
        ).mapNotNull { (k, v) ->
            v?.let { k to it }
        }.toMap()
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Serialized(
        envelope: Event.Builder,
        event: PermissionRequestEvent,
    ) : EventPayload {
        /**
         * Encoded once at construction. The header read below is always the empty ByteString from
         * emptyHeader.
         */
        override val payload: ByteString = envelope.build().toByteString()

        override val header: ByteString = event.emptyHeader()
    }
}
