/*
 * Defines the Room table of exercise entries, one row per exercise placed in a set, with its
 * position, rounds, reps, weight, time, side, equipment and media templates. Each row belongs to
 * both a set row and a plan row.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus
import workout.IdGenerator

/**
 * workoutId references the set table's id column (the set's recordId), not the set's own
 * workoutId. CASCADE means deleting a set or a plan also deletes its exercise rows. The three
 * indices cover those two keys and exerciseId.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = WorkoutExercisesSetDbo::class,
            parentColumns = ["id"],
            childColumns = ["workoutId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = WorkoutPlanDbo::class,
            parentColumns = ["id"],
            childColumns = ["workoutPlanId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["workoutId"]),
        Index(value = ["exerciseId"]),
        Index(value = ["workoutPlanId"]),
    ],
)
data class WorkoutExerciseDbo(
    @PrimaryKey val id: String = IdGenerator.newUuid(),
    val exerciseId: String,
    val workoutPlanId: String,
    val rounds: Int,
    val workoutId: String,
    val index: Int,
    val time: Int?,
    val title: String,
    val side: Side?,
    val repeats: Int?,
    val weight: Double?,
    val coachNotes: String,
    val equipment: List<String>,
    val additionalEquipment: List<String>,
    val muscleGroupsImage: String,
    val audioCoachNotesTemplate: CoachNotesDbo?,
    val videoPortraitTemplate: String,
    val videoLandscapeTemplate: String,
    val previewTemplate: String,
    val movementPattern: SetOrdering?,
    val bodyArea: WorkoutFocus?,
) {
    companion object
}
