/*
 * Stores one set of exercises within a workout, with its type, rest times and repeat count.
 * Exercise rows point at this row's id and are attached to exercises in memory.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import workout.IdGenerator

/**
 * Only workoutId is indexed; the key column is named id, which the exercise table's foreign key
 * targets.
 */
@Entity(
    indices = [Index(value = ["workoutId"])],
)
data class WorkoutExercisesSetDbo(
    @PrimaryKey @ColumnInfo(name = "id") val recordId: String = IdGenerator.newUuid(),
    val workoutId: String,
    val name: String?,
    val type: String,
    val restBetweenExercises: Int?,
    val restTime: Int?,
    val repeats: Int?,
) {
    // Filled in after loading; not stored in this table
    @Ignore
    var exercises: List<WorkoutExerciseDbo> = emptyList()

    companion object
}
