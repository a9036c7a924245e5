/*
 * Groups exercises under a titled set type.
 */
package app.workout.results

import app.workout.SetPart

data class WorkoutResultExerciseSectionState(
    val title: String,
    val setType: SetPart,
    val exercises: List<ExerciseSetState>,
) {
    /**
     * Highest set count among the exercises, e.g. 3, 5 and 4 sets give 5; no exercises give 0.
     */
    val maxSetCount: Int = exercises
        .maxOfOrNull { it.setResults.size }
        ?: 0
}
