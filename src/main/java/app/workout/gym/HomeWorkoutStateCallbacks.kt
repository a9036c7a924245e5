package app.workout.gym

import app.coach2.WorkoutState
import app.ui.overlay.RestStateCallbacks
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * What the workout pages report as their timers run, as the coach states the coach player plays
 * its notes on: an exercise starts, ticks and finishes, the get-ready countdown before it ticks,
 * a rest page counts down, the finish page starts. The host reports the finished workout.
 */
class HomeWorkoutStateCallbacks : RestStateCallbacks {

    private val states = MutableSharedFlow<WorkoutState>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun workoutStates(): Flow<WorkoutState> = states.asSharedFlow()

    override fun onExerciseStarted() {
        states.tryEmit(WorkoutState.Started)
    }

    override fun onExerciseTick(time: Int) {
        states.tryEmit(WorkoutState.WorkoutTick(time))
    }

    override fun onExerciseFinished() {
        states.tryEmit(WorkoutState.Finished)
    }

    override fun onCountdownTick(timeLeft: Int) {
        states.tryEmit(WorkoutState.GetReady(timeLeft))
    }

    override fun onRestTick(counter: Int) {
        states.tryEmit(WorkoutState.RestTick(counter))
    }

    /** A rest page's start (its countdown begins): the coach calls the rest. */
    override fun onRestStopped() {
        states.tryEmit(WorkoutState.RestStarted)
    }

    override fun onStop() {
        states.tryEmit(WorkoutState.StateChanged)
    }

    override fun onFinishStarted() {
        states.tryEmit(WorkoutState.Started)
    }

    /** The workout's last page was left: the workout is over. */
    fun onFinished() {
        states.tryEmit(WorkoutState.Finished)
    }
}
