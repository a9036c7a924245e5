// Stand-in for the Palta sender SDK's client, which can't be had here. It keeps the analytics
// context (serialized by the app's ContextSerializer), queues each event's payload in an
// EventEnvelope and POSTs the queue as one protobuf ClientEventBatch to config.baseUrl (the
// telemetry sink of stubs.server.StubServer when the app is pointed there), on its own thread.
// A failed post keeps the events for the next one and is logged through the logger provider.
package sdk.telemetry

import analytics.AnalyticsEvent
import analytics.context.AnalyticsContext
import android.content.Context
import com.google.protobuf.ByteString
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import logging.LoggerProvider
import perf.proto.ClientEventBatch
import perf.proto.ClientInfo
import perf.proto.EventEnvelope
import serialization.ByteSerializer

class TelemetryClient(
    context: Context,
    private val config: TelemetryConfig,
    private val contextSerializer: ByteSerializer<AnalyticsContext>,
    private val loggerProvider: LoggerProvider,
) : EventSender {

    private val instanceId = UUID.randomUUID().toString()
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "telemetry").apply { isDaemon = true } }
    private val lock = Any()
    private var analyticsContext: AnalyticsContext? = null
    private val queue = mutableListOf<EventEnvelope>()

    private fun currentContext(): AnalyticsContext =
        analyticsContext ?: contextSerializer.decode(ByteArray(0)).also { analyticsContext = it }

    override fun send(event: AnalyticsEvent) {
        val payload = event.payload()
        synchronized(lock) {
            queue += EventEnvelope.newBuilder().setHeader(payload.header).setPayload(payload.payload).build()
        }
        sendEvent()
    }

    override fun updateContext(update: (AnalyticsContext) -> AnalyticsContext) {
        synchronized(lock) { analyticsContext = update(currentContext()) }
    }

    override fun sendEvent() {
        executor.execute(::flush)
    }

    /** The context sent with every batch from now on. */
    fun context(): AnalyticsContext = synchronized(lock) { currentContext() }

    private fun flush() {
        val (events, contextBytes) = synchronized(lock) {
            if (queue.isEmpty()) return
            queue.toList().also { queue.clear() } to contextSerializer.encode(currentContext())
        }
        val batch = ClientEventBatch.newBuilder()
            .setCommon(
                ClientInfo.newBuilder()
                    .setBatchId(UUID.randomUUID().toString())
                    .setInstanceId(instanceId)
                    .setLocale(Locale.getDefault().toLanguageTag())
                    .setCountryCode(Locale.getDefault().country)
                    .setUtcOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000L)
                    .build(),
            )
            .setContext(ByteString.copyFrom(contextBytes))
            .addAllEvents(events)
            .build()
        try {
            val connection = URL(config.baseUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-protobuf")
            connection.setRequestProperty("X-API-Key", config.apiKey)
            connection.outputStream.use { it.write(batch.toByteArray()) }
            val code = connection.responseCode
            connection.disconnect()
            if (code !in 200..299) throw java.io.IOException("HTTP $code")
        } catch (e: Exception) {
            synchronized(lock) { queue.addAll(0, events) }
            loggerProvider.getLogger().warning("Telemetry batch of ${events.size} events not sent: $e")
        }
    }
}
