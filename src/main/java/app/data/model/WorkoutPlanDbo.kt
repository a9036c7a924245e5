/*
 * Stores a workout plan with its cycle size, current day, frequency, goal, environment and active
 * flag.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Queries that filter on isActive can use this index.
 */
@Entity(
    indices = [Index(value = ["isActive"])],
)
data class WorkoutPlanDbo(
    @PrimaryKey @ColumnInfo(name = "id") val recordId: String,
    val isActive: Boolean,
    val currentDay: Int,
    val switchDate: String?,
    val cycleSize: Int,
    val frequency: Int,
    val goal: String,
    val environment: String,
) {
    companion object
}
