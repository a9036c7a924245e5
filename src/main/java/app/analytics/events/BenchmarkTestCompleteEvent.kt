/*
 * Reports a completed benchmark test with up to eight optional values. properties() keeps only the
 * non-null ones, using enum names and BigDecimal text, so an event with only fitnessScore = 42
 * yields {"fitness_score": 42}. buildPayload() copies the same values into a DeviceBenchmark,
 * using each enum's value or code instead of its name, and sets it as the Event's
 * benchmarkTestComplete field. BenchmarkTestCompletePayload then serializes that Event once, with
 * an empty header.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AssessmentType
import app.analytics.model.SeverityLevel
import app.workout.proto.DeviceBenchmark
import app.workout.proto.Event
import com.google.protobuf.ByteString
import java.math.BigDecimal

class BenchmarkTestCompleteEvent(
    private val benchmark: AssessmentType?,
    private val benchmarkUuid: String?,
    private val fitnessAge: Int?,
    private val fitnessScore: Int?,
    private val batteryLevel: BigDecimal?,
    private val batteryUsage: BigDecimal?,
    private val thermalState: SeverityLevel?,
    private val fitnessLevel: BigDecimal?,
) : AnalyticsEvent {

    override fun payload(): EventPayload
        = buildPayload()

    override fun destinations(): List<String>
        = listOf()

    override fun name(): String {
        return "BenchmarkTestComplete"
    }

    // Properties without a value are left out.
    override fun properties(): Map<String, Any?>
        = listOf(
            "benchmark_name" to benchmark?.name,
            "benchmark_uuid" to benchmarkUuid,
            "fitness_age" to fitnessAge,
            "fitness_score" to fitnessScore,
            "battery_level" to batteryLevel?.toString(),
            "battery_usage" to batteryUsage?.toString(),
            "thermal_state" to thermalState?.name,
            "fitness_level" to fitnessLevel?.toString(),
        ).mapNotNull { pair -> pair.second?.let { pair.first to it } }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private fun buildPayload(): EventPayload {
        val BenchmarkTestCompleteBuilder = DeviceBenchmark.newBuilder()

        // Null values are skipped rather than assigned, so a missing value stays unset in the
        // message instead of being written.
        benchmark?.let { BenchmarkTestCompleteBuilder.benchmarkName = it.value }
        benchmarkUuid?.let { BenchmarkTestCompleteBuilder.benchmarkUuid = it }
        // The Int widens to Long without loss, so a fitness age of 35 is stored as 35L.
        fitnessAge?.let { BenchmarkTestCompleteBuilder.fitnessAge = it.toLong() }
        fitnessScore?.let { BenchmarkTestCompleteBuilder.fitnessScore = it.toLong() }
        // BigDecimal.toString keeps the scale, so 0.50 is sent as "0.50", and some values come out
        // in exponent form such as "1E+3"; properties() uses the same text, so both outputs match.
        batteryLevel?.let { BenchmarkTestCompleteBuilder.batteryLevel = it.toString() }
        batteryUsage?.let { BenchmarkTestCompleteBuilder.batteryUsage = it.toString() }
        thermalState?.let {  BenchmarkTestCompleteBuilder.thermalState = it.code }
        fitnessLevel?.let { BenchmarkTestCompleteBuilder.fitnessLevel = it.toString() }

        val schemaBuilder = Event.newBuilder()
        schemaBuilder.benchmarkTestComplete = BenchmarkTestCompleteBuilder.build() as DeviceBenchmark
        return BenchmarkTestCompletePayload(schemaBuilder, this)
    }

    class BenchmarkTestCompletePayload(schema: Event.Builder, event: BenchmarkTestCompleteEvent) :
        EventPayload {
        override val header = event.emptyHeader()
        /**
         * The Event is built and serialized while this payload is constructed, so the bytes
         * reflect the builder's state at that moment.
         */
        override val payload = (schema.build() as Event).toByteString()
    }
}
