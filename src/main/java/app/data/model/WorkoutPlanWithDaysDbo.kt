/*
 * Pairs a plan with all of its day rows in one Room result.
 */
package app.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills days with every day row whose workoutPlanId matches the plan's id column.
 */
data class WorkoutPlanWithDaysDbo(
    @Embedded val workoutPlan: WorkoutPlanDbo,
    @Relation(
        parentColumn = "id",
        entityColumn = "workoutPlanId",
    )
    val days: List<WorkoutPlanDayDbo>,
)
