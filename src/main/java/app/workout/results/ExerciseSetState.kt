/*
 * Holds display data for one exercise in workout results, with its per-set results.
 */
package app.workout.results

import app.measurement.Weight
import java.util.UUID

data class ExerciseSetState(
    val id: String,
    val title: String,
    val image: String,
    val musclesImage: String,
    val duration: Int?,
    val setResults: List<ExerciseSetResult>,
) {
    /**
     * Reps, duration and weight may each be null; each set gets a fresh random UUID id unless one
     * is passed.
     */
    data class ExerciseSetResult(
        val id: String = UUID.randomUUID().toString(),
        val reps: Int?,
        val duration: Int?,
        val weight: Weight?,
    )
}
