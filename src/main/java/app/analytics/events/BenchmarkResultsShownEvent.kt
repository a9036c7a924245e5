/*
 * Reports that benchmark test results were shown, turning nullable per-exercise results into two
 * outputs: a FitnessBenchmark protobuf nested in an Event for payload(), and a flat string-keyed
 * map for properties(). Both paths skip null inputs, so an absent result leaves its proto field
 * unset and its map key missing. Integer counts become Long in the proto but stay Int in the map,
 * and BigDecimal values become strings in both. The payload object serializes the Event once when
 * it is constructed and pairs it with an empty header, and destinations() returns no names.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AssessmentType
import app.workout.proto.Event
import app.workout.proto.FitnessBenchmark
import com.google.protobuf.ByteString
import java.math.BigDecimal

/**
 * All seventeen inputs are nullable and kept as given; nothing is computed until payload() or
 * properties() is called, and each call rebuilds its output from these fields.
 */
class BenchmarkResultsShownEvent(
    private val benchmark: AssessmentType?,
    private val benchmarkUuid: String?,
    private val squatsTotalReps: Int?,
    private val sprintTotalReps: Int?,
    private val pushUpsTotalReps: Int?,
    private val fitnessAge: Int?,
    private val fitnessScore: Int?,
    private val squatsAvgSpeed: BigDecimal?,
    private val sprintAvgSpeed: BigDecimal?,
    private val pushUpsAvgSpeed: BigDecimal?,
    private val squatsLevel: BigDecimal?,
    private val sprintLevel: BigDecimal?,
    private val pushUpsLevel: BigDecimal?,
    private val fitnessLevel: BigDecimal?,
    private val squatsMovementQuality: BigDecimal?,
    private val sprintMovementQuality: BigDecimal?,
    private val pushUpsMovementQuality: BigDecimal?,
) : AnalyticsEvent {

    override fun name(): String = "BenchmarkTestResultsShown"

    class BenchmarkResultsShownPayload internal constructor(
        builder: Event.Builder,
        event: BenchmarkResultsShownEvent
    ) : EventPayload {
        /**
         * The builder is built and serialized here, once. Later changes to the passed builder do
         * not reach payload.
         */
        private val payloadBytes = builder.build().toByteString()
        /**
         * The header is always ByteString.EMPTY, taken from the outer event through its private
         * helper.
         */
        private val headerBytes = event.emptyHeader()

        override val payload: ByteString get() = payloadBytes
        override val header: ByteString get() = headerBytes
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val event = FitnessBenchmark.newBuilder()
        
        // Protobuf setters do not accept null, so each field is set only when present. The payload
        // carries benchmark.value, while properties() reports benchmark.name.
        benchmark?.let { event.setBenchmarkName(it.value) }
        benchmarkUuid?.let { event.setBenchmarkUuid(it) }
        // Int counts widen to Long with toLong(), which cannot overflow; for example 25 reps
        // become 25L.
        squatsTotalReps?.let { event.setSquadsTotalReps(it.toLong()) }
        sprintTotalReps?.let { event.setSprintTotalReps(it.toLong()) }
        pushUpsTotalReps?.let { event.setPushUpsTotalReps(it.toLong()) }
        fitnessAge?.let { event.setFitnessAge(it.toLong()) }
        fitnessScore?.let { event.setFitnessScore(it.toLong()) }
        // BigDecimal.toString keeps the scale, so 2.50 is sent as "2.50", not "2.5", and
        // properties() reports the same string.
        squatsAvgSpeed?.let { event.setSquadsAvgSpeed(it.toString()) }
        sprintAvgSpeed?.let { event.setSprintAvgSpeed(it.toString()) }
        pushUpsAvgSpeed?.let { event.setPushUpsAvgSpeed(it.toString()) }
        squatsLevel?.let { event.setSquadsLevel(it.toString()) }
        sprintLevel?.let { event.setSprintLevel(it.toString()) }
        pushUpsLevel?.let { event.setPushUpsLevel(it.toString()) }
        fitnessLevel?.let { event.setFitnessLevel(it.toString()) }
        squatsMovementQuality?.let { event.setSquadsMovementQuality(it.toString()) }
        sprintMovementQuality?.let { event.setSprintMovementQuality(it.toString()) }
        pushUpsMovementQuality?.let { event.setPushUpsMovementQuality(it.toString()) }
        
        // The filled FitnessBenchmark is nested inside an Event, and the payload class builds and
        // serializes that Event.
        val builder = Event.newBuilder()
        builder.setFitnessBenchmark(event.build())
        return BenchmarkResultsShownPayload(builder, this)
    }

    /**
     * Returns an empty list, so this event names no destinations.
     */
    override fun destinations(): List<String> = emptyList()

    // Only properties with a value are reported
    override fun properties(): Map<String, Any> = buildMap<String, Any?> {
        // With every input null except fitnessScore = 70, the filtered result is the single entry
        // fitness_score to 70.
        put("benchmark_name", benchmark?.name)
        put("benchmark_uuid", benchmarkUuid)
        // Counts go in as Int and are not converted to Long as in payload(); keys for the squat
        // values start with squads_, matching the proto setter names.
        put("squads_total_reps", squatsTotalReps)
        put("sprint_total_reps", sprintTotalReps)
        put("push_ups_total_reps", pushUpsTotalReps)
        put("fitness_age", fitnessAge)
        put("fitness_score", fitnessScore)
        put("squads_avg_speed", squatsAvgSpeed?.toString())
        put("sprint_avg_speed", sprintAvgSpeed?.toString())
        put("push_ups_avg_speed", pushUpsAvgSpeed?.toString())
        put("squads_level", squatsLevel?.toString())
        put("sprint_level", sprintLevel?.toString())
        put("push_ups_level", pushUpsLevel?.toString())
        put("fitness_level", fitnessLevel?.toString())
        put("squads_movement_quality", squatsMovementQuality?.toString())
        put("sprint_movement_quality", sprintMovementQuality?.toString())
        put("push_ups_movement_quality", pushUpsMovementQuality?.toString())
    }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
