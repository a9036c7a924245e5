// Stand-in for the app's own servers (backend REST API, payments server, telemetry sink), for
// running and testing here: JSON reading and writing, and typed access to request fields with
// the 400 answers a validating server gives.
package stubs.server

import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.roundToLong

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Parses [bytes]; integral numbers come back as Long, others as Double. */
    fun parse(bytes: ByteArray): Any? {
        val value = try {
            adapter.fromJson(String(bytes, Charsets.UTF_8))
        } catch (e: Exception) {
            throw HttpError(400, detail("JSON parse error - ${e.message}"))
        }
        return normalize(value)
    }

    fun write(value: Any?): ByteArray = adapter.serializeNulls().toJson(value).toByteArray(Charsets.UTF_8)

    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && abs(value) < 9.0e15) value.toLong() else value
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { out ->
            value.forEach { (k, v) -> out[k as String] = normalize(v) }
        }
        is List<*> -> value.map { normalize(it) }
        else -> value
    }
}

internal fun detail(message: String): Map<String, Any?> = mapOf("detail" to message)

/** An answer other than success, thrown from anywhere in a handler. */
internal class HttpError(val status: Int, val body: Any?) : RuntimeException(body.toString())

/**
 * Typed, validated access to one JSON object of a request. [where] prefixes field names in the
 * error answers, e.g. "[0].date", so a client can tell which item failed.
 */
internal class Fields(val obj: Map<String, Any?>, private val where: String = "") {

    /** Answers 400 naming the field [name]. */
    fun fail(name: String, message: String): Nothing =
        throw HttpError(400, mapOf("$where$name" to listOf(message)))

    /** A value of any JSON type that must be present and not null. */
    fun required(name: String): Any {
        if (!obj.containsKey(name)) fail(name, "This field is required.")
        return obj[name] ?: fail(name, "This field may not be null.")
    }

    fun has(name: String) = obj[name] != null

    fun str(name: String): String = required(name) as? String ?: fail(name, "Not a valid string.")

    fun strOrNull(name: String): String? = if (has(name)) str(name) else null

    fun long(name: String): Long {
        val v = required(name)
        return when (v) {
            is Long -> v
            is Int -> v.toLong()
            else -> fail(name, "A valid integer is required.")
        }
    }

    fun int(name: String): Int = long(name).toInt()

    fun intOrNull(name: String): Int? = if (has(name)) int(name) else null

    fun longOrNull(name: String): Long? = if (has(name)) long(name) else null

    fun double(name: String): Double = (required(name) as? Number ?: fail(name, "A valid number is required.")).toDouble()

    fun doubleOrNull(name: String): Double? = if (has(name)) double(name) else null

    fun bool(name: String): Boolean = required(name) as? Boolean ?: fail(name, "Must be a valid boolean.")

    fun boolOrNull(name: String): Boolean? = if (has(name)) bool(name) else null

    fun list(name: String): List<Any?> = required(name) as? List<Any?> ?: fail(name, "Expected a list of items.")

    fun strList(name: String): List<String> = list(name).mapIndexed { i, v ->
        v as? String ?: fail("$name[$i]", "Not a valid string.")
    }

    fun obj(name: String): Fields {
        @Suppress("UNCHECKED_CAST")
        val v = required(name) as? Map<String, Any?> ?: fail(name, "Expected a dictionary of items.")
        return Fields(v, "$where$name.")
    }

    fun objList(name: String): List<Fields> = list(name).mapIndexed { i, v ->
        @Suppress("UNCHECKED_CAST")
        Fields(v as? Map<String, Any?> ?: fail("$name[$i]", "Expected a dictionary of items."), "$where$name[$i].")
    }

    /** A string that must be one of [choices]; matched ignoring case, answered in the listed form. */
    fun choice(name: String, choices: Collection<String>): String {
        val v = str(name)
        return choices.firstOrNull { it.equals(v, ignoreCase = true) } ?: fail(name, "\"$v\" is not a valid choice.")
    }

    fun choiceOrNull(name: String, choices: Collection<String>): String? = if (has(name)) choice(name, choices) else null

    fun choiceList(name: String, choices: Collection<String>): List<String> = strList(name).mapIndexed { i, v ->
        choices.firstOrNull { it.equals(v, ignoreCase = true) } ?: fail("$name[$i]", "\"$v\" is not a valid choice.")
    }

    companion object {
        /** Each item of a JSON array body as [Fields]. */
        fun items(body: Any?): List<Fields> {
            val list = body as? List<*> ?: throw HttpError(400, detail("Expected a list of items but got type \"${typeName(body)}\"."))
            return list.mapIndexed { i, v ->
                @Suppress("UNCHECKED_CAST")
                Fields(v as? Map<String, Any?> ?: throw HttpError(400, mapOf("[$i]" to listOf("Expected a dictionary of items."))), "[$i].")
            }
        }

        fun of(body: Any?): Fields {
            @Suppress("UNCHECKED_CAST")
            return Fields(body as? Map<String, Any?> ?: throw HttpError(400, detail("Expected a dictionary of items but got type \"${typeName(body)}\".")))
        }

        private fun typeName(v: Any?) = when (v) {
            null -> "null"; is List<*> -> "list"; is Map<*, *> -> "dict"; is String -> "str"; else -> v.javaClass.simpleName
        }
    }
}

internal fun isoTime(instant: Instant, zone: ZoneId = ZoneOffset.UTC): String =
    OffsetDateTime.ofInstant(instant.truncatedTo(ChronoUnit.SECONDS), zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

internal fun round1(v: Double): Double = (v * 10).roundToLong() / 10.0

internal fun round2(v: Double): Double = (v * 100).roundToLong() / 100.0
