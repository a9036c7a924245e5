/*
 * Mirrors the ExerciseDetail protobuf as a data class whose fields are all optional. toProto sets
 * only the fields that are non-null. fromProto checks each has-method, so an unset field comes
 * back as null rather than a proto default like 0 or "". That keeps absence intact across a round
 * trip. Int values are widened to Long on the wire and narrowed back, and the BigDecimal weight
 * travels as its string form.
 */
package analytics.context

import app.workout.proto.ExerciseDetail

public data class Exercise(
    public val exerciseId: String? = null,
    public val exerciseName: String? = null,
    public val recommendedLaps: Int? = null,
    public val recommendedWeights: java.math.BigDecimal? = null,
    public val recommendedDurationSec: Int? = null,
    public val positionInBlock: Int? = null,
    public val recommendedReps: Int? = null
) {
    public fun toProto(): ExerciseDetail {
        val df = ExerciseDetail.newBuilder()
        exerciseId?.let { df.setExerciseId(it) }
        exerciseName?.let { df.setExerciseName(it) }
        recommendedLaps?.let { df.recommendedLaps = it.toLong() }
        // toString may use exponent notation, such as "1E+3", which the BigDecimal(String)
        // constructor in fromProto parses back to the same value.
        recommendedWeights?.let { df.setRecommendedWeights(it.toString()) }
        recommendedDurationSec?.let { df.recommendedDurationSec = it.toLong() }
        positionInBlock?.let { df.positionInBlock = it.toLong() }
        recommendedReps?.let { df.recommendedReps = it.toLong() }
        return df.build()
    }

    public companion object {
        public fun fromProto(proto: ExerciseDetail): Exercise {
            val id = if (proto.hasExerciseId()) proto.exerciseId else null
            val name = if (proto.hasExerciseName()) proto.exerciseName else null
            // toInt keeps only the low 32 bits, so a stored Long outside Int range comes back
            // wrapped rather than rejected.
            val laps = if (proto.hasRecommendedLaps()) proto.recommendedLaps.toInt() else null
            // Throws NumberFormatException if the stored weight string is not a decimal number.
            val weights = if (proto.hasRecommendedWeights()) java.math.BigDecimal(proto.recommendedWeights) else null
            val duration = if (proto.hasRecommendedDurationSec()) proto.recommendedDurationSec.toInt() else null
            val position = if (proto.hasPositionInBlock()) proto.positionInBlock.toInt() else null
            val reps = if (proto.hasRecommendedReps()) proto.recommendedReps.toInt() else null
            return Exercise(id, name, laps, weights, duration, position, reps)
        }
    }
}
