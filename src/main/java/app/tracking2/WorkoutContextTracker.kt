/*
 * Keeps the exercise in the shared logging context in step with the current gym exercise and sends
 * matching start and complete analytics events. updateWorkoutContext fills in the context's
 * exercise and then sends a start event. syncWorkoutState sends a complete event and then resets
 * the exercise to an empty Exercise().
 */
package app.tracking2

import analytics.context.Exercise
import analytics.core.EventDispatcher
import app.analytics.events.WorkoutExerciseCompleteEvent
import app.analytics.events.WorkoutExerciseStartEvent
import app.gym.uistate.GymExerciseState
import app.measurement.Measurement.UnitSystem
import app.measurement.UnitConverter
import logging.EventChannel
import logging.Logger
import java.math.BigDecimal

class WorkoutContextTracker(
    private val paltaTracker: EventChannel,
    private val analytics: EventDispatcher,
) {
    fun updateWorkoutContext(workoutState: GymExerciseState) {
        // The weight is converted to metric and turned into a BigDecimal built from its string
        // form, and a null weight stays null. The position is stored one-based, so a
        // positionInBlock of 0 becomes 1.
        paltaTracker.observe { context ->
            context.copy(
                exercise = Exercise(
                    workoutState.exerciseId,
                    workoutState.exerciseName,
                    workoutState.recommended.rounds,
                    workoutState.recommended.weight?.let { UnitConverter.convert(it, UnitSystem.METRIC) }?.value?.let { BigDecimal(it.toString()) },
                    workoutState.duration,
                    workoutState.positionInBlock + 1,
                    workoutState.recommended.reps
                )
            ).also { Logger.tag("Context").debug("Context updated: $it") }
        }
        analytics.dispatch(WorkoutExerciseStartEvent(
            workoutState.exerciseId,
            workoutState.workoutId
        ))
    }

    fun syncWorkoutState(success: Boolean, workoutState: GymExerciseState) {

        // The selected and recommended weights go through the same metric conversion, and the
        // second argument is always null.
        analytics.dispatch(WorkoutExerciseCompleteEvent(
            success,
            null,
            workoutState.roundState.selectedIndex,
            workoutState.roundState.selectedWeight?.let { UnitConverter.convert(it, UnitSystem.METRIC) }?.value?.let { BigDecimal(it.toString()) },
            workoutState.recommended.reps,
            workoutState.recommended.weight?.let { UnitConverter.convert(it, UnitSystem.METRIC) }?.value?.let { BigDecimal(it.toString()) },
            workoutState.workoutId,
            workoutState.exerciseId,
        ))
        // Runs after the complete event and clears the exercise, so the context stops describing
        // the finished one.
        paltaTracker.observe { data ->
            data.copy(exercise = Exercise()).also {
                Logger.tag("Context").debug("Context updated: $it")
            }
        }
    }

}
