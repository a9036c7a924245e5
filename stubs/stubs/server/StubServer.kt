// Stand-in for the app's own servers, for running and testing here: one small in-process HTTP
// server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that serves the backend REST API under
// /api/, the payments server under /payments, the telemetry sink under /telemetry/v2/events, the
// web-portal sign-in page under /portal/ and generated media under /media/. All state is in memory.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Start with [start] (port 0 takes any free port), point the app at it with [pointAppHere] (or
 * pass [systemProperties] as -D flags), stop with [stop].
 */
class StubServer private constructor(private val http: HttpServer, private val executor: ExecutorService) {

    val port: Int get() = http.address.port

    /** http://127.0.0.1:PORT/ */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The backend's Retrofit base URL (ends in "/", as Retrofit requires). */
    val backendUrl: String get() = baseUrl + "api/"

    /** The payments server's base; the client appends subscriptions-tracker/... itself. */
    val paymentsUrl: String get() = baseUrl + "payments"

    val telemetryUrl: String get() = baseUrl + "telemetry/v2/events"

    internal val mediaUrl: String get() = baseUrl + "media/"

    /** The time every expiry, recovery and processing delay is measured by; tests may move it. */
    @Volatile
    var clock: Clock = Clock.systemUTC()

    fun now(): Instant = clock.instant()

    /** Moves [clock] forward by [by]. */
    fun advanceClock(by: Duration) {
        clock = Clock.offset(clock, by)
    }

    internal val lock = Any()

    val backend = Backend(this)
    val payments = Payments(this)
    val telemetry = TelemetrySink(this)

    /** The settings the app's modules read, naming this server. */
    fun systemProperties(): Map<String, String> = mapOf(
        BACKEND_URL_PROPERTY to backendUrl,
        PAYMENTS_URL_PROPERTY to paymentsUrl,
        TELEMETRY_URL_PROPERTY to telemetryUrl,
    )

    /** Sets [systemProperties] in this JVM, so clients built afterwards call this server. */
    fun pointAppHere() {
        systemProperties().forEach { (k, v) -> System.setProperty(k, v) }
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val rawPath = exchange.requestURI.rawPath
            val path = URLDecoder.decode(rawPath, Charsets.UTF_8)
            val call = Call(exchange, parseQuery(exchange.requestURI.rawQuery), exchange.requestBody.readBytes())
            synchronized(lock) {
                when {
                    path.startsWith("/api/") -> backend.handle(call, path.removePrefix("/api/"))
                    path.startsWith("/payments/") -> payments.handle(call, path.removePrefix("/payments/"))
                    path.startsWith("/telemetry/") -> telemetry.handle(call, path.removePrefix("/telemetry/"))
                    path.startsWith("/portal/") -> backend.portal(call, path.removePrefix("/portal/"))
                    path.startsWith("/media/") -> Media.handle(call, path.removePrefix("/media/"), backend)
                    else -> throw HttpError(404, detail("Not found."))
                }
            }
        } catch (e: HttpError) {
            Reply.json(e.status, e.body)
        } catch (e: Exception) {
            System.err.println("StubServer: ${exchange.requestMethod} ${exchange.requestURI}: $e")
            e.printStackTrace()
            Reply.json(500, detail("Server error: $e"))
        }
        try {
            if (reply.contentType != null && reply.body.isNotEmpty()) {
                exchange.responseHeaders.add("Content-Type", reply.contentType)
            }
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            val length = if (reply.body.isEmpty() || exchange.requestMethod == "HEAD") -1L else reply.body.size.toLong()
            exchange.sendResponseHeaders(reply.status, length)
            if (length > 0) exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    companion object {
        const val BACKEND_URL_PROPERTY = "zing.backend.url"
        const val PAYMENTS_URL_PROPERTY = "zing.payments.url"
        const val TELEMETRY_URL_PROPERTY = "zing.telemetry.url"

        /** Binds 127.0.0.1:[port] (0 = any free port) and starts serving. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = executor
            val server = StubServer(http, executor)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** `StubServer [port]`: serves until the process is stopped; prints the URLs and settings. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8080
            val server = start(port)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stub server on ${server.baseUrl}")
            println("  backend   ${server.backendUrl}")
            println("  payments  ${server.paymentsUrl}")
            println("  telemetry ${server.telemetryUrl}")
            println("App settings: " + server.systemProperties().entries.joinToString(" ") { "-D${it.key}=${it.value}" })
            Thread.currentThread().join()
        }

        private fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.associate { pair ->
                val i = pair.indexOf('=')
                val key = if (i < 0) pair else pair.substring(0, i)
                val value = if (i < 0) "" else pair.substring(i + 1)
                URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }
        }
    }
}

/** One request as the handlers see it. */
internal class Call(private val exchange: HttpExchange, val query: Map<String, String>, val body: ByteArray) {
    val method: String get() = exchange.requestMethod

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun headers(): Map<String, List<String>> = exchange.requestHeaders.mapValues { it.value.toList() }

    fun json(): Any? {
        if (body.isEmpty()) throw HttpError(400, detail("A JSON body is required."))
        return Json.parse(body)
    }
}

internal class Reply(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String? = null,
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(status: Int, value: Any?) = Reply(status, Json.write(value), "application/json")
        fun ok(value: Any?) = json(200, value)
        fun noContent() = Reply(204)
    }
}

/** A path table: unknown path gives 404, a known path with another method 405. */
internal class Routes<T> {
    private val table = LinkedHashMap<String, MutableMap<String, T>>()

    fun add(method: String, path: String, handler: T) {
        table.getOrPut(path) { LinkedHashMap() }[method] = handler
    }

    fun find(method: String, path: String): T {
        val byMethod = table[path] ?: throw HttpError(404, detail("Not found."))
        return byMethod[method]
            ?: throw HttpError(405, detail("Method \"$method\" not allowed."))
    }
}
