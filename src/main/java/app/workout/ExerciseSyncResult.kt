/*
 * Carries one result's duration, repeats, weight and completion, each nullable for syncing.
 */
package app.workout

import app.measurement.Measurement

data class ExerciseSyncResult(
    val duration: Int?,
    val repeats: Int?,
    val weight: Measurement?,
    val isCompleted: Boolean?,
)
