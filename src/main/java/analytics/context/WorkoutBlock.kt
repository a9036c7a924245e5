/*
 * Converts a workout block between the WorkoutBlockInfo protobuf message and a data class with
 * nullable fields, field by field as Workout does. A field that is present, or a repeated field
 * that is non-empty, yields a value, otherwise null, and toProto writes back only the non-null
 * properties. Integer fields are held as Int here and as Long in the message.
 */
package analytics.context

import app.analytics.model.WorkoutPhase
import app.workout.proto.WorkoutBlockInfo
import java.math.BigDecimal

/**
 * Unlike Workout, no property has a default, so every argument must be passed, even when it is
 * null.
 */
data class WorkoutBlock(
    /** Estimated duration of the block. */
    val blockEstimatedDuration: BigDecimal?,
    /** List of exercise ids. */
    val blockExerciseIds: List<Int>?,
    /** Number of exercises. */
    val blockExerciseCount: Int?,
    /** Laps count. */
    val blockLapsCount: Int?,
    /** Name. */
    val blockName: String?,
    /** List of recommended reps counts. */
    val blockRecommendedReps: List<Int>?,
    /** Recommended weights of the block. */
    val blockRecommendedWeights: BigDecimal?,
    /** Identifier. */
    val blockId: String?,
    /** List of exercise names. */
    val blockExerciseNames: List<String>?,
    /** Block type. */
    val blockType: WorkoutPhase?,
) {
    companion object WorkoutBlockFactory {
        /**
         * Long values are narrowed with toInt(), which keeps only the low 32 bits, so a count of
         * 4294967297 becomes 1. An empty exerciseIds, recommendedReps or exerciseNames list reads
         * back as null rather than as an empty list.
         */
        fun fromProto(proto: WorkoutBlockInfo): WorkoutBlock = WorkoutBlock(
            blockEstimatedDuration = if (proto.hasEstimatedDuration()) BigDecimal(proto.estimatedDuration) else null,
            blockExerciseIds = if (proto.exerciseIdsCount > 0) proto.exerciseIdsList.map { elem -> elem.toInt() } else null,
            blockExerciseCount = proto.takeIf { proto.hasExerciseCount() }?.exerciseCount?.toInt(),
            blockLapsCount = proto.takeIf { proto.hasLapsCount() }?.lapsCount?.toInt(),
            blockName = proto.name.takeIf { proto.hasName() },
            blockRecommendedReps = if (proto.recommendedRepsCount > 0) proto.recommendedRepsList.map { elem -> elem.toInt() } else null,
            blockRecommendedWeights = if (proto.hasRecommendedWeights()) BigDecimal(proto.recommendedWeights) else null,
            blockId = proto.id.takeIf { proto.hasId() },
            blockExerciseNames = if (proto.exerciseNamesCount > 0) proto.exerciseNamesList else null,
            blockType = if (proto.hasType()) WorkoutPhase.fromValue(proto.type) else null,
        )
    }

    /**
     * Int properties widen to Long without loss. The two decimal fields are written as
     * BigDecimal.toString(), the same form that fromProto parses with BigDecimal(String).
     */
    fun toProto(): WorkoutBlockInfo = WorkoutBlockInfo.newBuilder().apply {
        blockEstimatedDuration?.let { this.setEstimatedDuration(blockEstimatedDuration.toString()) }
        blockExerciseIds?.let { this.addAllExerciseIds(blockExerciseIds.map { elem -> elem.toLong() }) }
        blockExerciseCount?.let { this.setExerciseCount(blockExerciseCount.toLong()) }
        blockLapsCount?.let { this.setLapsCount(blockLapsCount.toLong()) }
        blockName?.let { this.setName(blockName) }
        blockRecommendedReps?.let { this.addAllRecommendedReps(blockRecommendedReps.map { elem -> elem.toLong() }) }
        blockRecommendedWeights?.let { this.setRecommendedWeights(blockRecommendedWeights.toString()) }
        blockId?.let { this.setId(blockId) }
        blockExerciseNames?.let { this.addAllExerciseNames(blockExerciseNames) }
        blockType?.let { this.setType(blockType.value) }
    }.build()
}
