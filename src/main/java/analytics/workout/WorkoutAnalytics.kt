/*
 * Turns workout lifecycle calls into analytics events and hands each one to the injected
 * EventDispatcher. Most methods just wrap their arguments in a single event and dispatch it
 * immediately. The only shared state is a pair of millisecond timestamps: logPhaseDuration records
 * the start and logWorkoutEnded records the end, then reports the elapsed time in minutes. The
 * start call therefore has to come first for that figure to be a session length. logWorkoutSummary
 * derives warm-up and cool-down on/off flags from the config's disabled set ids before
 * dispatching.
 */
package analytics.workout

import analytics.core.EventDispatcher
import app.analytics.events.RestCompleteEvent
import app.analytics.events.RestStartEvent
import app.analytics.events.WorkoutBlockCompleteEvent
import app.analytics.events.WorkoutBlockStartEvent
import app.analytics.events.WorkoutCoolDownCompleteEvent
import app.analytics.events.WorkoutCoolDownStartEvent
import app.analytics.events.WorkoutMainPartCompleteEvent
import app.analytics.events.WorkoutMainPartStart
import app.analytics.events.WorkoutRestCompleteEvent
import app.analytics.events.WorkoutRestStartEvent
import app.analytics.events.WorkoutStartEvent
import app.analytics.events.WorkoutWarmUpCompleteEvent
import app.analytics.events.WorkoutWarmUpStartEvent
import app.analytics.model.Destination
import app.workout.SetPart
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import java.math.BigDecimal
import java.math.RoundingMode

class WorkoutAnalytics(private val analytics: EventDispatcher) {
    fun logSetProgress(completedSets: Int, totalSets: Int) {
        analytics.dispatch(
            RestCompleteEvent(
                recommendedDurationSec = completedSets.toBigDecimal(),
                actualDurationSec = totalSets.toBigDecimal()
            )
        )
    }

    fun logRoundCount(rounds: Int) {
        analytics.dispatch(RestStartEvent(recommendedDurationSec = rounds.toBigDecimal()))
    }

    fun logWorkoutStarted(workoutId: String, exerciseIds: List<String>) {
        analytics.dispatch(
            WorkoutBlockCompleteEvent(
                workoutId = workoutId,
                exerciseIds = exerciseIds
            )
        )
    }

    fun logWorkoutExercises(workoutId: String, exerciseIds: List<String>) {
        analytics.dispatch(
            WorkoutBlockStartEvent(
                workoutId = workoutId,
                exerciseIds = exerciseIds
            )
        )
    }

    fun logWorkoutCancelled() {
        analytics.dispatch(WorkoutCoolDownCompleteEvent())
    }

    fun logWorkoutSkipped() {
        analytics.dispatch(WorkoutCoolDownStartEvent())
    }

    fun logWorkoutEnded(estimatedDuration: BigDecimal){
        // If logPhaseDuration has not run, startTime is still 0, so the difference equals the
        // current epoch time rather than an interval.
        endTime = System.currentTimeMillis()
        val startEndTimeDiff = endTime.minus(startTime);
        // Milliseconds become minutes at two decimals, rounding half up: 125000 ms gives 125000 /
        // 60000 = 2.0833, reported as 2.08.
        val startEndTimeToMinute = BigDecimal(startEndTimeDiff).divide(BigDecimal(60000), 2, RoundingMode.HALF_UP);
        analytics.dispatch(
            WorkoutMainPartCompleteEvent(
                estimatedDuration = estimatedDuration,
                actualDuration = startEndTimeToMinute
            )
        )
    }

    /**
     * Both hold epoch milliseconds and stay 0 until their writer runs. Each call overwrites them,
     * so only the latest start and end count.
     */
    private var startTime = 0L
    private var endTime = 0L

    fun logPhaseDuration(duration: BigDecimal){
        // A repeated call restarts the measured interval from now.
        startTime = System.currentTimeMillis();
        analytics.dispatch(
            WorkoutMainPartStart(
                estimatedDuration = duration,
            )
        )
    }

    fun logDurationComparison(actualDuration: BigDecimal, recommendedDuration: BigDecimal){
        analytics.dispatch(
            WorkoutRestCompleteEvent(
                actualDurationSec = actualDuration,
                recommendedDurationSec = recommendedDuration
            )
        )
    }
    fun logRestTime(restTime: BigDecimal){
        analytics.dispatch(
            WorkoutRestStartEvent(
                durationSec = restTime
            )
        )
    }
    fun logWorkoutSummary(workoutConfig: WorkoutConfig, workoutSets: List<WorkoutSet>, roundCount: Int) {
        // Resolves each disabled id to its set, and mapNotNull drops any id with no matching set
        // in workoutSets.
        val disabled = workoutConfig.disabledSets
            .mapNotNull { id -> workoutSets.find { it.id == id } }

        // A part counts as off when any resolved disabled set has that type; with nothing
        // disabled, both flags come out true.
        val coolDownDisabled = disabled.any { it.type == SetPart.COOL_DOWN }
        val warmUpDisabled = disabled.any { it.type == SetPart.WARMUP }

        analytics.dispatch(
            WorkoutStartEvent(
                cooldownIsOn = !coolDownDisabled,
                warmUpIsOn = !warmUpDisabled,
                workoutNumber = roundCount,
                workoutId = workoutConfig.workoutId,
                source = if (workoutConfig.isCustom) Destination.CUSTOM else Destination.HOME
            )
        )
    }

    fun logWorkoutSaved() {
        analytics.dispatch(WorkoutWarmUpCompleteEvent())
    }

    fun logWorkoutDiscarded() {
        analytics.dispatch(WorkoutWarmUpStartEvent())
    }

}
