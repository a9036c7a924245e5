/*
 * Builds the analytics event named ExerciseReplacementTap from six optional values identifying an
 * exercise and the block that holds it. payload() copies the non-null values into an
 * ExerciseReplacementTapProto, nests it in the event105 field of an outer Event and returns the
 * serialized bytes. properties() gives the same values keyed by attribute name. Both methods only
 * read the immutable constructor values.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.WorkoutPhase
import app.workout.proto.Event
import app.workout.proto.ExerciseReplacementTapProto
import com.google.protobuf.ByteString

/**
 * The parameters have no defaults, so callers pass all six, using null for unknown ones. Block id,
 * name and type are independent, and nothing checks that they describe the same block.
 */
class ExerciseReplacementTapEvent(
    private val source: Destination?,
    private val exerciseId: String?,
    private val exerciseName: String?,
    private val blockId: String?,
    private val blockName: String?,
    private val blockType: WorkoutPhase?,
) : AnalyticsEvent {
    override fun payload(): EventPayload {
        // A null value leaves its proto field unset. blockType is sent as its value here but
        // reported by name in properties().
        val builder = ExerciseReplacementTapProto.newBuilder()
            .let { b -> source?.let { b.setSource(it.code) } ?: b }
            .let { b -> exerciseId?.let { b.setExerciseId(it) } ?: b }
            .let { b -> exerciseName?.let { b.setExerciseName(it) } ?: b }
            .let { b -> blockId?.let { b.setBlockId(it) } ?: b }
            .let { b -> blockName?.let { b.setBlockName(it) } ?: b }
            .let { b -> blockType?.let { b.setBlockType(it.value) } ?: b }

        val message = Event.newBuilder().setEvent105(builder.build())

        // The returned holder carries the bytes of the outer Event, not of the inner tap message,
        // together with the header from headerOf().
        return ExerciseReplacementTapMessage(
            payload = message.build().toByteString(),
            header = headerOf(),
        )
    }

    override fun destinations(): List<String> = emptyList()

    // Attributes without a value are left out.
    override fun properties(): Map<String, Any> =
        listOf(
            "source" to source?.name,
            "exercise_id" to exerciseId,
            "exercise_name" to exerciseName,
            "block_id" to blockId,
            "block_name" to blockName,
            "block_type" to blockType?.name,
        )
            .mapNotNull { (k, v) -> v?.let { k to it } }
            .toMap()

    /**
     * The name is fixed for every instance.
     */
    override fun name(): String = "ExerciseReplacementTap"

    private class ExerciseReplacementTapMessage(
        override val payload: ByteString,
        override val header: ByteString,
    ) : EventPayload

    private fun headerOf(): ByteString = ByteString.EMPTY
}
