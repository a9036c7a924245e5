/*
 * Reports that one exercise was replaced by another, with the ids, names, muscle groups,
 * equipment, reps and weights of both exercises. payload() fills an ExerciseReplacement message
 * inside the exerciseReplace field of a protobuf Event and serializes it, and properties() gives
 * the same data as a flat map. Every constructor argument defaults to null, and a null argument is
 * left out of both forms. Enums go to the proto as their code or value and to the map as their
 * name. BigDecimals are sent as strings in both forms.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.analytics.model.Destination
import app.analytics.model.EquipmentType
import app.analytics.model.ExerciseListMode
import app.analytics.model.MuscleGroup
import app.analytics.model.WorkoutPhase
import app.workout.proto.Event
import app.workout.proto.ExerciseReplacement
import java.math.BigDecimal

class ExerciseReplaceEvent(
    private val source: Destination? = null,
    private val replacedForId: String? = null,
    private val replacedForName: String? = null,
    private val exerciseId: String? = null,
    private val exerciseName: String? = null,
    private val blockId: String? = null,
    private val blockName: String? = null,
    private val blockType: WorkoutPhase? = null,
    private val searchText: String? = null,
    private val exerciseReplacementSource: ExerciseListMode? = null,
    private val muscleGroups: List<MuscleGroup>? = null,
    private val equipmentTypes: List<EquipmentType>? = null,
    private val replacedForMuscleGroups: List<MuscleGroup>? = null,
    private val replacedForEquipmentTypes: List<EquipmentType>? = null,
    private val workoutId: String? = null,
    private val recommendedReps: Int? = null,
    private val recommendedWeights: BigDecimal? = null,
    private val replacedForReps: Int? = null,
    private val replacedForWeights: BigDecimal? = null
) : AnalyticsEvent {

        /**
         * Always returns ByteString.EMPTY, whatever the instance, so the payload header is empty.
         */
        private fun getHeader(): ByteString = when (this) {
            else -> ByteString.EMPTY
        }

    /**
     * Each input is copied only when non-null, so a missing value leaves the proto field at its
     * default instead of writing one.
     */
    private fun buildProto(): EventPayload = Event.newBuilder().apply {
        exerciseReplace = ExerciseReplacement.newBuilder().apply {
            this@ExerciseReplaceEvent.source?.let { this.source = it.code }
            this@ExerciseReplaceEvent.replacedForId?.let { this.replacedForId = it }
            this@ExerciseReplaceEvent.replacedForName?.let { this.replacedForName = it }
            this@ExerciseReplaceEvent.exerciseId?.let { this.exerciseId = it }
            this@ExerciseReplaceEvent.exerciseName?.let { this.exerciseName = it }
            this@ExerciseReplaceEvent.blockId?.let { this.blockId = it }
            this@ExerciseReplaceEvent.blockName?.let { this.blockName = it }
            // blockType sends its value, whereas source and exerciseReplacementSource send their
            // code.
            this@ExerciseReplaceEvent.blockType?.let { this.blockType = it.value }
            this@ExerciseReplaceEvent.searchText?.let { this.searchText = it }
            this@ExerciseReplaceEvent.exerciseReplacementSource?.let { this.exerciseReplacementSource = it.code }
            // Codes are appended in list order, and duplicates are kept. An empty list adds
            // nothing, so the proto cannot tell an empty list from null, while properties() still
            // reports an empty list under muscle_group.
            muscleGroups?.let {
                this.addAllMuscleGroup(it.map { mg -> mg.code })
            }
            equipmentTypes?.let {
                this.addAllEquipmentType(it.map { et -> et.code })
            }
            replacedForMuscleGroups?.let {
                this.addAllReplacedForMuscleGroup(it.map { rfmg -> rfmg.code })
            }
            replacedForEquipmentTypes?.let {
                // The replaced-for lists go to their own repeated fields, so the old exercise's
                // groups and equipment never mix with the new one's.
                this.addAllReplacedForEquipmentType(it.map { rfeq -> rfeq.code })
            }
            this@ExerciseReplaceEvent.workoutId?.let { this.workoutId = it }
            // Reps are widened from Int to Long, so 12 is written as 12L.
            this@ExerciseReplaceEvent.recommendedReps?.let { this.recommendedReps = it.toLong() }
            // BigDecimal.toString keeps the scale, so 12.50 is sent as "12.50", not "12.5". A
            // value such as 1E+3 is sent in exponent form, "1E+3".
            this@ExerciseReplaceEvent.recommendedWeights?.let { this.recommendedWeights = it.toString() }
            this@ExerciseReplaceEvent.replacedForReps?.let { this.replacedForReps = it.toLong() }
            this@ExerciseReplaceEvent.replacedForWeights?.let { this.replacedForWeights = it.toString() }
        }.build()
    }.let { event ->
        ExerciseReplaceEventPayload(event, this)
    }

    /**
     * Builds and serializes a new proto on every call.
     */
    override fun payload(): EventPayload = buildProto()

    override fun name(): String = "ExerciseReplace"

    override fun destinations(): List<String> = emptyList()

    // Only parameters with a value are reported.
    override fun properties(): Map<String, Any?> = listOfNotNull(
        source?.let { "source" to it.name },
        replacedForId?.let { "replaced_for_id" to it },
        replacedForName?.let { "replaced_for_name" to it },
        exerciseId?.let { "exercise_id" to it },
        exerciseName?.let { "exersice_name" to it },
        blockId?.let { "block_id" to it },
        blockName?.let { "block_name" to it },
        blockType?.let { "block_type" to it.name },
        searchText?.let { "search_text" to it },
        exerciseReplacementSource?.let { "exercise_replacement_source" to it.name },
        muscleGroups?.let { "muscle_group" to it.map { mg -> mg.name } },
        equipmentTypes?.let { "equipment_type" to it.map { et -> et.name } },
        replacedForMuscleGroups?.let { "replaced_for_muscle_group" to it.map { rfmg -> rfmg.name } },
        replacedForEquipmentTypes?.let { "replaced_for_equipment_type" to it.map { rfeq -> rfeq.name } },
        workoutId?.let { "workout_id" to it },
        recommendedReps?.let { "recommended_reps" to it },
        recommendedWeights?.let { "recommended_weights" to it.toString() },
        replacedForReps?.let { "replaced_for_reps" to it },
        replacedForWeights?.let { "replaced_for_weights" to it.toString() }
    ).toMap()


    /**
     * The builder is built once here at construction. The header is read through the outer class's
     * private getHeader, which the nested class can access.
     */
    class ExerciseReplaceEventPayload(event: Event.Builder, aevent: ExerciseReplaceEvent) : EventPayload {

        override val payload: ByteString = event.build().toByteString()

        override val header: ByteString = aevent.getHeader()
    }
}
