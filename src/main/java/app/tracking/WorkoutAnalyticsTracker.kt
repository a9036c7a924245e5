/*
 * Reports which workout screen the user is on. It maps the current exercise state to an analytics
 * screen and dispatches a ButtonTapEvent with the EXERCISES_LIST_PREVIEW action. More than one
 * exercise in a set counts as a superset, and states without a matching screen dispatch nothing.
 */
package app.tracking

import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.gym.state.GymSetPreviewState
import app.gym.uistate.GymExerciseState
import app.workout.SetPart
import app.workout8.ExerciseState
import analytics.core.EventDispatcher

class WorkoutAnalyticsTracker(
    private val analytics: EventDispatcher,
) {

    fun track(workoutState: ExerciseState) {
        val screen = when (workoutState) {

            is ExerciseState.SetCompleteState -> {
                // A missing completed plan or exercise list counts as zero exercises, so it
                // reports SET_COMPLETE.
                val totalExercises = workoutState.completedPlan?.exercises?.size ?: 0
                if (totalExercises > 1) {
                    AnalyticsScreen.SUPERSET_COMPLETE
                } else {
                    AnalyticsScreen.SET_COMPLETE
                }
            }

            is GymExerciseState -> {
                val type = workoutState.type

                when (type) {
                    SetPart.WARMUP -> AnalyticsScreen.WARM_UP_IN_PROGRESS
                    SetPart.MAIN_PART -> {
                        // Only the main part distinguishes rest; outside rest it reports
                        // EXERCISE_IN_PROGRESS whether or not the set is a superset.
                        if (workoutState.restState.isRest) {
                            if (workoutState.isSuperSet) {
                                AnalyticsScreen.SUPERSET_REST
                            } else {
                                AnalyticsScreen.SET_REST
                            }
                        } else {
                            AnalyticsScreen.EXERCISE_IN_PROGRESS
                        }
                    }

                    SetPart.COOL_DOWN -> AnalyticsScreen.COOLDOWN_IN_PROGRESS
                    SetPart.UNKNOWN -> null
                }
            }

            is GymSetPreviewState -> {
                val isCompleted = workoutState.isCompletedSet
                val totalExercises = workoutState.exercises.size
                // For example, two exercises with isCompletedSet false give SUPERSET_PREVIEW, and
                // one completed exercise gives SET_COMPLETE.
                if (totalExercises > 1) {
                    if (isCompleted) AnalyticsScreen.SUPERSET_COMPLETE
                    else AnalyticsScreen.SUPERSET_PREVIEW
                } else {
                    if (isCompleted) AnalyticsScreen.SET_COMPLETE
                    else AnalyticsScreen.SET_PREVIEW
                }
            }

            else -> null
        }

        // A null screen, from SetPart.UNKNOWN or any other state type, skips the event entirely.
        if (screen != null) {
            analytics.dispatch(ButtonTapEvent(screen, ButtonAction.EXERCISES_LIST_PREVIEW))
        }
    }
}
