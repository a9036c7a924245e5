/*
 * Groups sync results and effort; an omitted exercisePrimaryId gets a newly generated id.
 */
package app.workout

import workout.IdGenerator

data class ExerciseSyncBlockResult(
    val exercisePrimaryId: String = IdGenerator.newUuid(),
    val exerciseId: String,
    val exerciseResults: List<ExerciseSyncResult>,
    val userEffort: String?,
)
