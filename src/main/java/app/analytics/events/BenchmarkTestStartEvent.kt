/*
 * Reports the start of a benchmark test run with its type, id, battery level and thermal state, as
 * a BenchmarkRun protobuf nested in an Event for payload() and as a string-keyed map for
 * properties(). Null inputs are skipped on both paths, the header is always empty and
 * destinations() returns no names.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AssessmentType
import app.analytics.model.SeverityLevel
import app.workout.proto.BenchmarkRun
import app.workout.proto.Event
import com.google.protobuf.ByteString
import java.math.BigDecimal

class BenchmarkTestStartEvent(
    private val benchmark: AssessmentType?,
    private val benchmarkUuid: String?,
    private val batteryLevel: BigDecimal?,
    private val thermalState: SeverityLevel?,
) : AnalyticsEvent {

    override fun name(): String = "BenchmarkTestStart"

    class BenchmarkTestStartPayload internal constructor(
        builder: Event.Builder,
        event: BenchmarkTestStartEvent
    ) : EventPayload {
        private val payloadBytes = builder.build().toByteString()
        private val headerBytes = event.emptyHeader()

        override val payload: ByteString get() = payloadBytes
        override val header: ByteString get() = headerBytes
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val event = BenchmarkRun.newBuilder()
        
        // The payload takes the enums' value and code, while properties() reports their name.
        // The two outputs carry different forms of the same value.
        benchmark?.let { event.setBenchmarkName(it.value) }
        benchmarkUuid?.let { event.setBenchmarkUuid(it) }
        // Battery level goes out as the BigDecimal's string, so 0.85 becomes "0.85" in both
        // outputs.
        batteryLevel?.let { event.setBatteryLevel(it.toString()) }
        thermalState?.let { event.setThermalState(it.code) }
        
        val builder = Event.newBuilder()
        builder.setBenchmarkRun(event.build())
        return BenchmarkTestStartPayload(builder, this)
    }

    override fun destinations(): List<String> = emptyList()

    // Only properties with a value are reported
    override fun properties(): Map<String, Any> = buildMap<String, Any?> {
        // Each map entry comes from one field, and entries left null are removed before the map is
        // returned, so an event with only batteryLevel = 0.85 set yields the single entry
        // battery_level to "0.85".
        put("benchmark_name", benchmark?.name)
        put("benchmark_uuid", benchmarkUuid)
        put("battery_level", batteryLevel?.toString())
        put("thermal_state", thermalState?.name)
    }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
