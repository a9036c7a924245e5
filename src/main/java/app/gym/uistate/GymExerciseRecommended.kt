/*
 * Suggested target for an exercise; reps and weight may be absent.
 */
package app.gym.uistate

import app.measurement.Measurement

data class GymExerciseRecommended(
    val reps: Int?,
    val rounds: Int,
    val weight: Measurement?
)
