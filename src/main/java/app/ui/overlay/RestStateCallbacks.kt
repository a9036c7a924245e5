package app.ui.overlay

/**
 * What the workout pages (exercise, rest, set complete, finish) tell their player as their timers
 * run; the player turns them into coach cues and progress.
 */
interface RestStateCallbacks {
    fun onExerciseStarted()
    fun onExerciseTick(time: Int)
    fun onExerciseFinished()
    fun onCountdownTick(timeLeft: Int)
    fun onRestTick(counter: Int)
    fun onRestStopped()
    fun onStop()
    fun onFinishStarted()
}
