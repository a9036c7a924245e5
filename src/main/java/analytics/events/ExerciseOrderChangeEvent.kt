/*
 * Builds the analytics event named ExerciseOrderChange from optional values describing where one
 * exercise moved within a workout: its positions, its block and its superset membership. payload()
 * copies the non-null values into an ExerciseMoveEvent proto, nests it in an outer Event and
 * returns the serialized bytes. properties() reports the same values as a map keyed by attribute
 * name. Both methods read only the immutable constructor values, so they can be called in any
 * order and as often as needed. Every parameter defaults to null, so callers pass only what they
 * know.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.IntensityLevel
import app.analytics.model.MuscleGroup
import app.analytics.model.WorkoutPhase
import app.workout.proto.Event
import app.workout.proto.ExerciseMoveEvent
import com.google.protobuf.ByteString

/**
 * Positions and counts are Kotlin Ints that payload() widens to Long. For example, an original
 * position of 2 and a new position of 5 are sent as 2L and 5L but listed as 2 and 5 in
 * properties(). The superset id strings and the matching Boolean flags are separate parameters,
 * and neither method checks that they agree.
 */
class ExerciseOrderChangeEvent(
    private val source: Destination? = null,
    private val originalPosition: Int? = null,
    private val newPosition: Int? = null,
    private val positionsTotalCount: Int? = null,
    private val exerciseName: String? = null,
    private val exerciseId: String? = null,
    private val intensity: IntensityLevel? = null,
    private val muscleGroups: List<MuscleGroup>? = null,
    private val presetName: String? = null,
    private val workoutId: String? = null,
    private val partOfSupersetId: String? = null,
    private val movedOutOfSupersetId: String? = null,
    private val movedInSupersetId: String? = null,
    private val oldPositionInBlock: Int? = null,
    private val newPositionInBlock: Int? = null,
    private val oldBlockPosition: Int? = null,
    private val newBlockPosition: Int? = null,
    private val workoutBlockTotalCount: Int? = null,
    private val workoutExercisesTotalCount: Int? = null,
    private val blockType: WorkoutPhase? = null,
    private val partOfSuperset: Boolean? = null,
    private val movedOutOfSuperset: Boolean? = null,
    private val movedInSuperset: Boolean? = null,
) : AnalyticsEvent {
    /**
     * Each call builds a new proto from the constructor values and caches nothing between calls.
     */
    override fun payload(): EventPayload {
        // Each step sets a field only when its value is non-null, and otherwise passes the builder
        // on unchanged, so an absent value leaves the proto field unset. Enums are sent as their
        // code or value here but reported by name in properties(). An empty muscleGroups list
        // adds no proto entries, yet still appears as an empty list attribute.
        val builder = ExerciseMoveEvent.newBuilder()
            .let { b -> source?.let { b.setSource(it.code) } ?: b }
            .let { b -> originalPosition?.let { b.setOriginalPosition(it.toLong()) } ?: b }
            .let { b -> newPosition?.let { b.setNewPosition(it.toLong()) } ?: b }
            .let { b -> positionsTotalCount?.let { b.setPositionsTotalCount(it.toLong()) } ?: b }
            .let { b -> exerciseName?.let { b.setExerciseName(it) } ?: b }
            .let { b -> exerciseId?.let { b.setExerciseId(it) } ?: b }
            .let { b -> intensity?.let { b.setIntensity(it.value) } ?: b }
            .let { b -> muscleGroups?.let { b.addAllMuscleGroups(it.map { g -> g.code.toInt() }) } ?: b }
            .let { b -> presetName?.let { b.setPresetName(it) } ?: b }
            .let { b -> workoutId?.let { b.setWorkoutId(it) } ?: b }
            .let { b -> partOfSupersetId?.let { b.setPartOfSupersetId(it) } ?: b }
            .let { b -> movedOutOfSupersetId?.let { b.setMovedOutOfSupersetId(it) } ?: b }
            .let { b -> movedInSupersetId?.let { b.setMovedInSupersetId(it) } ?: b }
            .let { b -> oldPositionInBlock?.let { b.setOldPositionInBlock(it.toLong()) } ?: b }
            .let { b -> newPositionInBlock?.let { b.setNewPositionInBlock(it.toLong()) } ?: b }
            .let { b -> oldBlockPosition?.let { b.setOldBlockPosition(it.toLong()) } ?: b }
            .let { b -> newBlockPosition?.let { b.setNewBlockPosition(it.toLong()) } ?: b }
            .let { b -> workoutBlockTotalCount?.let { b.setWorkoutBlockTotalCount(it.toLong()) } ?: b }
            .let { b -> workoutExercisesTotalCount?.let { b.setWorkoutExercisesTotalCount(it.toLong()) } ?: b }
            .let { b -> blockType?.let { b.setBlockType(it.value) } ?: b }
            .let { b -> partOfSuperset?.let { b.setPartOfSuperset(it) } ?: b }
            .let { b -> movedOutOfSuperset?.let { b.setMovedOutOfSuperset(it) } ?: b }
            .let { b -> movedInSuperset?.let { b.setMovedInSuperset(it) } ?: b }

        // The move message is placed in the event108 field of an outer Event, and only that outer
        // message is serialized. A receiver therefore decodes Event first and finds the move
        // inside it.
        val message = Event.newBuilder().setEvent108(builder.build())

        // The result pairs the serialized bytes with the header from headerOf().
        return ExerciseOrderChangeMessage(
            payload = message.build().toByteString(),
            header = headerOf(),
        )
    }

    override fun destinations(): List<String> = emptyList()

    // Attributes without a value are left out.
    override fun properties(): Map<String, Any> =
        listOf(
            "source" to source?.name,
            "original_position" to originalPosition,
            "new_position" to newPosition,
            "positions_total_count" to positionsTotalCount,
            "exercise_name" to exerciseName,
            "exercise_id" to exerciseId,
            "intensity" to intensity?.name,
            "muscle_groups" to muscleGroups?.map { it.name },
            "preset_name" to presetName,
            "workout_id" to workoutId,
            "part_of_superset_id" to partOfSupersetId,
            "moved_out_of_superset_id" to movedOutOfSupersetId,
            "moved_in_superset_id" to movedInSupersetId,
            "old_position_in_block" to oldPositionInBlock,
            "new_position_in_block" to newPositionInBlock,
            "old_block_position" to oldBlockPosition,
            "new_block_position" to newBlockPosition,
            "workout_block_total_count" to workoutBlockTotalCount,
            "workout_exercises_total_count" to workoutExercisesTotalCount,
            "block_type" to blockType?.name,
            "part_of_superset" to partOfSuperset,
            "moved_out_of_superset" to movedOutOfSuperset,
            "moved_in_superset" to movedInSuperset,
        )
            .mapNotNull { (k, v) -> v?.let { k to it } }
            .toMap()

    /**
     * The name is fixed, so every instance reports it whatever fields are set.
     */
    override fun name(): String = "ExerciseOrderChange"

    /**
     * A private holder that only pairs the two byte strings EventPayload requires.
     */
    private class ExerciseOrderChangeMessage(
        override val payload: ByteString,
        override val header: ByteString,
    ) : EventPayload

    private fun headerOf(): ByteString = ByteString.EMPTY
}
