/*
 * Lists the workout events that can trigger a coach note. GetReady and the tick states carry the
 * remaining time as an Int.
 */
package app.coach2

sealed class WorkoutState {
    data object StateChanged : WorkoutState()
    data object Started : WorkoutState()
    data class GetReady(val timeLeft: Int) : WorkoutState()
    data class WorkoutTick(val timeLeft: Int) : WorkoutState()
    data object RestStarted : WorkoutState()
    data class RestTick(val timeLeft: Int) : WorkoutState()
    data object Finished : WorkoutState()
}
