/*
 * UI states for one exercise step: loading, an error message, the exercise's details and images,
 * or a finished session's results with calories and optional weight and count.
 */
package coach.zing.fitness.feature.home.plan

import app.measurement.Measurement
import app.workout.Environment

sealed class ExerciseState {

    data object Loading : ExerciseState()

    data class Error(val message: String) : ExerciseState()

    /**
     * Not a data class, so two instances compare by identity.
     */
    class Exercise(
        val id: String,
        val duration: Int,
        val muscles: List<String>,
        val mirrored: Boolean,
        val timed: Boolean,
        val environment: Environment,
        val exerciseImages: List<*>
    ) : ExerciseState()

    data class Results(
        val resultId: String,
        val duration: Int,
        val type: String,
        val weightLifted: Measurement?,
        val exercisesCount: Int?,
        val calories: Float
    ) : ExerciseState()
}
