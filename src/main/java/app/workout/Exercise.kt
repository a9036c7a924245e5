/*
 * Holds one exercise of a workout with its optional time, repeats, weight and side, plus media
 * templates and coach notes. As a data class, equality and copy cover every field, including the
 * id.
 */
package app.workout

import app.measurement.Weight

data class Exercise(
    val exercisePrimaryId: String = workout.IdGenerator.newUuid(),
    val exerciseId: String,
    val time: Int?,
    val title: String,
    val repeats: Int?,
    val weight: Weight?,
    val side: Side?,
    val rounds: Int,
    val equipment: List<ExerciseType>,
    val additionalEquipment: List<ExerciseType>,
    val muscleGroupsImage: String,
    val previewTemplate: String,
    val coachNotes: ExerciseCoachNotes,
    val videoPortraitTemplate: String,
    val videoLandscapeTemplate: String,
    val movementPattern: SetOrdering?,
    val bodyArea: WorkoutFocus?,
    val index: Int,
) {
    /**
     * Time and repeats are separate nullables, so both, one or neither may be present.
     */
    fun hasRepeats(): Boolean = repeats != null
    fun hasTime(): Boolean = time != null
}
