/*
 * Describes whether the exercise options menu is shown and, when shown, which workout, set and
 * exercise it acts on.
 */
package coach.zing.fitness.feature.workout.gym.modify

import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.workout.ExerciseWithProgress

sealed interface ModifyExerciseState {
    data object Gone : ModifyExerciseState
    /**
     * confirmOnDelete decides whether deleting first asks for confirmation.
     */
    data class Visible(
        val workoutId: String,
        val setId: String,
        val exerciseWithProgress: ExerciseWithProgress,
        val confirmOnDelete: Boolean,
        val source: Destination,
        val screenName: AnalyticsScreen,
    ) : ModifyExerciseState
}
