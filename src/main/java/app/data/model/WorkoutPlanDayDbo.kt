/*
 * Places a workout in a plan at a given day of the plan's cycle, and marks whether that day is
 * regular.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key is the workout-plan pair, so a workout can appear at most once per plan; recordId is an
 * ordinary column. Deleting the plan deletes its days.
 */
@Entity(
    primaryKeys = ["workoutId", "workoutPlanId"],
    foreignKeys = [ForeignKey(
        entity = WorkoutPlanDbo::class,
        parentColumns = ["id"],
        childColumns = ["workoutPlanId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index(value = ["workoutId"]), Index(value = ["workoutPlanId"])],
)
data class WorkoutPlanDayDbo(
    @ColumnInfo(name = "id") val recordId: String,
    val workoutPlanId: String,
    val workoutId: String,
    val dayOfCycle: Int,
    val isRegular: Boolean,
) {
    companion object
}
