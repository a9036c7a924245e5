/*
 * Reports that one benchmark test exercise has finished, in two forms: a string-keyed property map
 * and a protobuf Event that carries a FitnessTestResult. Both forms drop every null argument.
 * BigDecimal values become their toString() text in both forms, and Int counts are widened to Long
 * in the message. payload() fills the message and hands the Event builder to the nested packed
 * class, which serializes it together with the event's empty header. destinations() always returns
 * an empty list.
 */
package app.analytics.events

import app.analytics.model.AssessmentType
import app.analytics.model.FitnessTestExercise
import app.workout.proto.Event
import app.workout.proto.FitnessTestResult
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

class BenchmarkTestExerciseCompleteEvent(
        private val benchmark: AssessmentType?,
        private val benchmarkUuid: String?,
        private val test: FitnessTestExercise?,
        private val completed: Boolean?,
        private val correctReps: Int?,
        private val totalReps: Int?,
        private val score: Int?,
        private val secondsFromStart: BigDecimal?,
        private val avgSpeed: BigDecimal?,
        private val maxSpeed: BigDecimal?,
        private val endurance: BigDecimal?,
        private val movementQuality: BigDecimal?,
        private val level: BigDecimal?
) : AnalyticsEvent {
    override fun name(): String = "BenchmarkTestExerciseComplete"

    /**
     * Every pair is built with a nullable value, and mapNotNull keeps only pairs whose value is
     * non-null, which narrows the result to Map<String, Any>. For example, completed = false with
     * score = null keeps "is_completed" as false but leaves out "score". The map uses the `name`
     * of benchmark and test, while payload() uses their `value`.
     */
    override fun properties(): Map<String, Any> =
            listOf(
                            "benchmark_name" to benchmark?.name,
                            "benchmark_uuid" to benchmarkUuid,
                            "test_name" to test?.name,
                            "is_completed" to completed,
                            "correct_reps" to correctReps,
                            "total_reps" to totalReps,
                            "score" to score,
                            "seconds_from_start" to secondsFromStart?.toString(),
                            "avg_speed" to avgSpeed?.toString(),
                            "max_speed" to maxSpeed?.toString(),
                            "endurance" to endurance?.toString(),
                            "movement_quality" to movementQuality?.toString(),
                            "level" to level?.toString()
                    )
                    // Attributes without a value are left out.
                    .mapNotNull { pair -> pair.second?.let { pair.first to it } }
                    .toMap()

    override fun destinations(): List<String> = emptyList()

    /**
     * Each setter runs only when its argument is non-null, so a field given as null is never set
     * on the message.
     */
    override fun payload(): EventPayload {
        val fitnessTestBuilder = FitnessTestResult.newBuilder()
        benchmark?.let { fitnessTestBuilder.setBenchmarkName(benchmark.value) }
        benchmarkUuid?.let { fitnessTestBuilder.setBenchmarkUuid(it) }
        test?.let { fitnessTestBuilder.setTestName(test.value) }
        completed?.let { fitnessTestBuilder.setIsCompleted(it) }
        // Counts are widened from Int to Long, which loses nothing.
        correctReps?.let { fitnessTestBuilder.setCorrectReps(correctReps.toLong()) }
        totalReps?.let { fitnessTestBuilder.setTotalReps(totalReps.toLong()) }
        score?.let { fitnessTestBuilder.setScore(score.toLong()) }
        // BigDecimal.toString() may use exponent notation, so a value such as 1E+3 is sent as
        // "1E+3" rather than "1000".
        secondsFromStart?.let { fitnessTestBuilder.setSecondsFromStart(secondsFromStart.toString()) }
        avgSpeed?.let { fitnessTestBuilder.setAvgSpeed(avgSpeed.toString()) }
        maxSpeed?.let { fitnessTestBuilder.setMaxSpeed(maxSpeed.toString()) }
        endurance?.let { fitnessTestBuilder.setEndurance(endurance.toString()) }
        movementQuality?.let { fitnessTestBuilder.setMovementQuality(movementQuality.toString()) }
        level?.let { fitnessTestBuilder.setLevel(level.toString()) }

        val eventBuilder = Event.newBuilder()
        eventBuilder.setBenchmarkTestExerciseComplete(fitnessTestBuilder.build())
        return BenchmarkTestExerciseCompletePacked(eventBuilder, this)
    }

    // This event has no header data.
    private fun header(): ByteString = ByteString.EMPTY

    /**
     * The Event is built and serialized once, during construction, so later calls on eventBuilder
     * do not change this payload.
     */
    class BenchmarkTestExerciseCompletePacked(
            eventBuilder: Event.Builder,
            event: BenchmarkTestExerciseCompleteEvent
    ) : EventPayload {
        override val header = event.header()

        override val payload: ByteString = eventBuilder.build().toByteString()
    }
}
