package analytics

import com.google.protobuf.ByteString

/**
 * The serialized form of an [AnalyticsEvent] for the Palta channel: [payload] holds the encoded
 * app.workout.proto.Event envelope, [header] the encoded header (empty for every event so far).
 */
interface EventPayload {
    val payload: ByteString
    val header: ByteString
}
