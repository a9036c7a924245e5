// Stand-in for the app's telemetry sink, for running and testing here: records every batch POSTed
// to /telemetry/v2/events (protobuf ClientEventBatch bytes, headers and arrival time) for tests to
// read back.
package stubs.server

import java.time.Instant

class TelemetrySink internal constructor(private val server: StubServer) {

    class Batch(val receivedAt: Instant, val path: String, val headers: Map<String, List<String>>, val body: ByteArray) {
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
    }

    private val received = mutableListOf<Batch>()

    /** The batches received so far, oldest first. */
    val batches: List<Batch> get() = synchronized(server.lock) { received.toList() }

    fun clear() = synchronized(server.lock) { received.clear() }

    internal fun handle(call: Call, path: String): Reply {
        if (path != "v2/events") throw HttpError(404, detail("Not found."))
        if (call.method != "POST") throw HttpError(405, detail("Method \"${call.method}\" not allowed."))
        if (call.body.isEmpty()) throw HttpError(400, detail("Empty batch."))
        received += Batch(server.now(), path, call.headers(), call.body)
        return Reply(200)
    }
}
