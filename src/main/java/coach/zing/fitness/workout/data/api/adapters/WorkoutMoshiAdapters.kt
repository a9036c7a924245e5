/*
 * Groups Moshi adapters for several workout types, each pair converting between a type and one of
 * its string fields through that type's factory. Moshi matches these methods by parameter and
 * return types, not by name. The imports alias app.workout.Environment as ExerciseItem and
 * app.workout.ExerciseType as WorkoutEquipment, while the plain ExerciseType is the one from
 * app.data.model.
 */
package coach.zing.fitness.workout.data.api.adapters

import app.data.model.ExerciseType
import app.workout.Environment as ExerciseItem
import app.workout.PainArea
import app.workout.SetOrdering
import app.workout.Side
import app.workout.ExerciseType as WorkoutEquipment
import app.workout.WorkoutFocus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class WorkoutMoshiAdapters {

    @FromJson
    fun fromJson(value: String): ExerciseItem? = ExerciseItem.fromValue(value)

    @ToJson
    fun toJson(value: ExerciseItem?): String? = value?.value

    @FromJson
    fun fromJsonMovement(value: String?): SetOrdering? = SetOrdering.fromLabel(value)

    @ToJson
    fun toJsonMovement(movementPattern: SetOrdering?): String? =
        movementPattern?.label

    @FromJson
    fun fromJsonBodyArea(value: String?): WorkoutFocus? = WorkoutFocus.fromValue(value)

    @ToJson
    fun toJsonBodyArea(bodyArea: WorkoutFocus?): String? = bodyArea?.value

    @FromJson
    fun fromJsonSide(value: String?): Side? = Side.fromValue(value)

    @ToJson
    fun toJsonSide(side: Side?): String? = side?.value

    @FromJson
    fun toHealthRestriction(json: String): PainArea? = PainArea.fromValue(json)

    @ToJson
    fun fromHealthRestriction(healthRestriction: PainArea?): String? =
        healthRestriction?.value

    @FromJson
    fun toTraits(json: String): ExerciseType? = ExerciseType.fromKey(json)

    /**
     * Unlike the other writers, this one takes a non-null value and returns a non-null String.
     */
    @ToJson
    fun fromTraits(traits: ExerciseType): String = traits.key

    @FromJson
    fun toWorkoutEquipment(json: String): WorkoutEquipment =
        WorkoutEquipment.fromValue(json)

    @ToJson
    fun fromWorkoutEquipment(equipment: WorkoutEquipment): String = equipment.value
}
