/*
 * Records one round's logged duration, reps and weight for an exercise set.
 */
package app.workout

import app.measurement.Measurement

data class ExerciseRoundProgress(
    val exercisePrimaryId: String,
    val exerciseId: String,
    val setId: String,
    val round: Int,
    val duration: Int? = null,
    val reps: Int? = null,
    val weight: Measurement? = null,
    val isCompleted: Boolean = false,
) {
    /**
     * isCompleted is not checked here.
     */
    fun hasNoProgress() = duration == null && reps == null && weight == null
}
