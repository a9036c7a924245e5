/*
 * Edited weight, duration and reps for one exercise set and round; each may be null.
 */
package app.workout

import app.measurement.Weight

data class ExerciseChanges(
    val exercisePrimaryId: String,
    val exerciseId: String,
    val setId: String,
    val weight: Weight?,
    val duration: Int?,
    val reps: Int?,
    val round: Int,
)
