/*
 * Immutable set of criteria for choosing exercises; as a plain class it compares by reference, so
 * filters with equal fields are not equal.
 */
package app.workout

class ExerciseFilter(
    val environment: Environment,
    val muscles: List<MuscleGroup>,
    val category: WorkoutKind,
    val fitnessLevel: String,
    val goal: Intensity?,
    val availableEquipment: List<ExerciseType>,
    val totalDurationSeconds: Int,
    val healthRestrictions: List<PainArea>,
    val requiresBilateral: Boolean,
    val preferUnilateral: Boolean,
    val preferTimeBased: Boolean,
)
