/*
 * Reports the start of one benchmark test exercise, with at most three fields. It gives them both
 * as a property map and as a protobuf Event that carries a BenchmarkRecord, and nulls are dropped
 * from both. payload() builds the record and passes the Event builder to the nested packed class,
 * which serializes it at construction with an empty header.
 */
package app.analytics.events

import app.analytics.model.AssessmentType
import app.analytics.model.FitnessTestExercise
import app.workout.proto.BenchmarkRecord
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class BenchmarkTestExerciseStartEvent(
        private val benchmark: AssessmentType?,
        private val benchmarkUuid: String?,
        private val test: FitnessTestExercise?
) : AnalyticsEvent {
    override fun name(): String = "BenchmarkTestExerciseStart"

    /**
     * Only non-null pairs survive the filter. The map uses the `name` of benchmark and test, while
     * payload() writes their `value`.
     */
    override fun properties(): Map<String, Any> =
            listOf(
                            "benchmark_name" to benchmark?.name,
                            "benchmark_uuid" to benchmarkUuid,
                            "test_name" to test?.name,
                    )
                    // Attributes without a value are left out.
                    .mapNotNull { pair -> pair.second?.let { pair.first to it } }
                    .toMap()

    override fun destinations(): List<String> = emptyList()

    /**
     * The record is a BenchmarkRecord, not the FitnessTestResult that the complete event sends,
     * and it has only the three identifying fields.
     */
    override fun payload(): EventPayload {
        val fitnessTestBuilder = BenchmarkRecord.newBuilder()
        benchmark?.let { fitnessTestBuilder.setBenchmarkName(benchmark.value) }
        benchmarkUuid?.let { fitnessTestBuilder.setBenchmarkUuid(benchmarkUuid) }
        test?.let { fitnessTestBuilder.setTestName(test.value) }

        val eventBuilder = Event.newBuilder()
        eventBuilder.setBenchmarkTestExerciseStart(fitnessTestBuilder.build())
        return BenchmarkTestExerciseStartPacked(eventBuilder, this)
    }

    // This event has no header data.
    private fun header(): ByteString = ByteString.EMPTY

    /**
     * Captures the serialized Event bytes once, when it is created, and takes its header from the
     * event.
     */
    class BenchmarkTestExerciseStartPacked(
            eventBuilder: Event.Builder,
            event: BenchmarkTestExerciseStartEvent
    ) : EventPayload {
        override val header = event.header()

        override val payload: ByteString = eventBuilder.build().toByteString()
    }
}
