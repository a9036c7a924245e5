/*
 * Looks up an exercise inside a workout's exercise sets and dispatches analytics events. logScreen
 * sends a button-tap event for adding an exercise. updateSelectedSet loads the workout to get its
 * environment, scans the sets for the exercise, and then sends an ExerciseRemovedEvent tagged
 * SUPERSET or SET.
 */
package app.exercise

import analytics.core.EventDispatcher
import analytics.events.ExerciseRemovedEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.WorkoutPhase
import app.mapper.WorkoutEnumMapper
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase

class ExerciseSetResolver(
    private val analytics: EventDispatcher,
    private val workoutByIdUseCase: GetWorkoutByIdUseCase,
    private val workoutSetsByIdUseCase: GetWorkoutExerciseSetsUseCase,
) {
    fun logScreen(screenName: AnalyticsScreen) {
        analytics.dispatch(ButtonTapEvent(screenName, ButtonAction.ADD_EXERCISE))
    }

    suspend fun updateSelectedSet(workoutId: String, exerciseId: String, setType: Destination) {
        val workout = workoutByIdUseCase.execute(workoutId)
        // This is null when the workout is missing or has no environment, and the event is still
        // sent with a null environment.
        val environment = workout?.environment?.let {
            WorkoutEnumMapper.mapEnvironment(it)
        }

        var workoutExerciseSetId: String? = null
        var selectedSetType: WorkoutPhase? = null
        // The scan does not stop at a match, so if several sets hold the exercise, the last one
        // decides both values.
        workoutSetsByIdUseCase.execute(workoutId).forEach { exerciseSet ->
            val workoutExercise = exerciseSet.exercises
                .firstOrNull { exercise -> exercise.exercisePrimaryId == exerciseId }

            workoutExercise?.let {
                // This records the matched entry's exerciseId, not the exercisePrimaryId that was
                // searched for.
                workoutExerciseSetId = it.exerciseId
                selectedSetType =
                    if (exerciseSet.isMultipleExercises) WorkoutPhase.SUPERSET else WorkoutPhase.SET
            }
        }

        // Nothing is dispatched when no set contains the exercise.
        workoutExerciseSetId?.let {
            analytics.dispatch(
                ExerciseRemovedEvent(
                    source = setType,
                    workoutId = workoutId,
                    exerciseId = it,
                    blockType = selectedSetType,
                    environment = environment
                )
            )
        }
    }
}
