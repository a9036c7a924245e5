// Stand-in for the Palta sender SDK's context serializer contract, which can't be had here: the
// app's ContextSerializer (analytics/context) implements it and the stand-in sender
// (sdk.telemetry.TelemetryClient) uses it to put the analytics context into each batch.
package serialization

interface ByteSerializer<T> {
    fun encode(value: T): ByteArray

    fun decode(context: ByteArray): T
}
