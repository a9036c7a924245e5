/*
 * Picks a display title for a workout set, either from string resources or from its only exercise.
 */
package mapper

import app.measurement.ResourceProvider
import workout.ui2.StringKeys
import app.workout.SetPart
import app.workout.WorkoutSet

/** Builds set titles for workout screens. */
class WorkoutSetTitleFormatter(
    private val resourceProvider: ResourceProvider,
) {
    /** Builds the display title for a workout set. */
    fun titleFor(workoutSet: WorkoutSet): String? {
        // The first matching branch wins, so warm-up and cool-down types override any exercise
        // count. A single exercise uses its own title. With several exercises or none, the title
        // is the superset text when restBetweenExercises is non-zero and the default text
        // otherwise.
        return when {
            workoutSet.type == SetPart.WARMUP ->
                resourceProvider.getString(StringKeys.WORKOUT_WARMUP)
            workoutSet.type == SetPart.COOL_DOWN ->
                resourceProvider.getString(StringKeys.WORKOUT_COOL_DOWN)
            workoutSet.exercises.size == 1 ->
                workoutSet.exercises.single().title
            workoutSet.restBetweenExercises != 0 ->
                resourceProvider.getString(StringKeys.WORKOUT_SUPERSET)
            else ->
                resourceProvider.getString(StringKeys.WORKOUT_DEFAULT)
        }
    }
}
