/*
 * Computes end-of-workout analytics from a session's config, its planned sets and its recorded
 * round progress, then dispatches them as one WorkoutEndEvent. reportWorkout counts planned and
 * made rounds and splits completed exercises into warm-up, main and cool-down parts. It gets the
 * active duration from calculateActiveDuration and turns each ratio into a two-decimal BigDecimal
 * through divideSafely. Any exception in that work is logged and sent to Crashlytics rather than
 * thrown. Separately, updateContext hands the channel an updater that swaps the analytics
 * context's workout for a default-constructed Workout.
 */
package app.workout3

import analytics.context.AnalyticsContext
import analytics.context.Workout
import analytics.core.EventDispatcher
import app.analytics.events.WorkoutEndEvent
import app.workout.ExerciseRoundProgress
import app.workout.SetPart
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.EventChannel
import java.math.BigDecimal
import java.math.RoundingMode
import timber.log.Timber
import workout.PauseUtils

class WorkoutReporter(private val analytics: EventDispatcher, private val paltaTracker: EventChannel) {
    /**
     * Function object given to the tracker channel. Each call returns a copy of the context with a
     * new default Workout and logs the copy under the "Context" tag.
     */
    private object ContextUpdater : (AnalyticsContext) -> AnalyticsContext {
        fun updateContext(it: AnalyticsContext): AnalyticsContext {
            val updated = it.copy(workout = Workout())
            Timber.tag("Context").d("Context updated: $updated")
            return updated
        }

        override fun invoke(it: AnalyticsContext): AnalyticsContext {
            return updateContext(it)
        }
    }

    // Elapsed time minus the pauses between warm-up end and cool-down start and minus both part durations.
    private fun calculateActiveDuration(
        workoutConfig: WorkoutConfig,
        workoutSets: List<WorkoutSet>
    ): Long {
        // Only the first warm-up set counts. Its duration entry is used only once it has an end
        // time, so an unfinished warm-up adds nothing.
        val warmupId =
            workoutSets.firstOrNull { it.type == SetPart.WARMUP }?.id
        val warmupDuration =
            warmupId?.let { id -> workoutConfig.setDurations.find { it.setId == id && it.end != null } }
        val coolDownId =
            workoutSets.firstOrNull { it.type == SetPart.COOL_DOWN }?.id
        val coolDownDuration =
            coolDownId?.let { id -> workoutConfig.setDurations.find { it.setId == id && it.end != null } }
        // A finished pause is kept unless it ended by the warm-up end or started at or after the
        // cool-down start. With no finished warm-up the bound is 0, and with no cool-down it is
        // Long.MAX_VALUE, so then every finished pause stays. Example: warm-up ends at 100 and
        // cool-down starts at 500. A pause from 50 to 90 is dropped, 120 to 200 is kept, and 500
        // to 600 is dropped.
        val activePauseTime = workoutConfig.pauses.filter { it.endTime != null }.filter { pause ->
            !(pause.endTime!! <= (warmupDuration?.end ?: 0L) || pause.startTime >= (coolDownDuration?.start
                ?: Long.MAX_VALUE))
        }

        val elapsedSeconds = workoutConfig.elapsedSeconds - PauseUtils.totalPauseMillis(activePauseTime)
        // Dividing by 1000 truncates to whole units, so a duration of 90500 subtracts 90.
        val warmupDurationInSeconds = (warmupDuration?.duration ?: 0L) / 1000
        val elapsedSecondsAfterWarmup = elapsedSeconds - warmupDurationInSeconds
        val coolDownDurationInSeconds = (coolDownDuration?.duration ?: 0L) / 1000
        return elapsedSecondsAfterWarmup - coolDownDurationInSeconds
    }

    /**
     * Returns a/b to two decimals with HALF_UP rounding, so 2 over 3 gives 0.67. A zero divisor
     * yields 0 instead of an ArithmeticException, so a part with no planned exercises reports 0.
     */
    private fun divideSafely(a: Long, b: Int): BigDecimal {
        return if (b == 0) {
            BigDecimal.valueOf(0)
        } else {
            BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b.toLong()), 2, RoundingMode.HALF_UP)
        }
    }

    /**
     * The same ContextUpdater singleton is passed on every call.
     */
    fun updateContext() {
        paltaTracker.observe(ContextUpdater)
    }

    fun reportWorkout(
        workoutConfig: WorkoutConfig,
        durationMinutes: Int,
        workoutSets: List<WorkoutSet>,
        progress: List<ExerciseRoundProgress>,
        workoutNumber: Int,
        success: Boolean,
        saved: Boolean
    ) {
        // Catching everything keeps a failure in computing or dispatching the event from reaching
        // the caller.
        try {
            val totalRoundsMade = progress.size
            // Planned rounds add up every exercise's rounds across all sets. Rounds made is just
            // the number of progress entries, whether completed or not.
            val totalRoundsPlanned = workoutSets.sumOf { set ->
                set.exercises.sumOf { it.rounds }
            }

            // Only the first cool-down and warm-up ids are used. Completed progress matching
            // neither id counts toward the main part. When a part is absent its id is null, so no
            // progress with a set id matches it.
            val coolDownSetId = workoutSets.firstOrNull { it.type == SetPart.COOL_DOWN }?.id
            val warmupSetId = workoutSets.firstOrNull { it.type == SetPart.WARMUP }?.id

            val exercisesMade = progress.filter { it.isCompleted }
            val madeExercisesPercentCooldownPart =
                exercisesMade.filter { it.setId == coolDownSetId }.size
            val totalExercisesInCoolDown =
                workoutSets.filter { it.type == SetPart.COOL_DOWN }.sumOf { it.exercises.size }
            val madeExercisesPercentWarmupPart =
                exercisesMade.filter { it.setId == warmupSetId }.size
            val totalExercisesInWarmup =
                workoutSets.filter { it.type == SetPart.WARMUP }.sumOf { it.exercises.size }
            val madeExercisePercentMainPart =
                exercisesMade.filter { it.setId != coolDownSetId && it.setId != warmupSetId }.size
            // This total adds up rounds per exercise, while the warm-up and cool-down totals count
            // exercises.
            val totalExercisesInMainPart =
                workoutSets.filter { it.type == SetPart.MAIN_PART }
                    .sumOf { set -> set.exercises.sumOf { it.rounds } }

            val durationInSeconds = calculateActiveDuration(workoutConfig, workoutSets)

            // Seconds become minutes to two decimals, HALF_UP, so 1530 gives 25.50.
            val durationInMinutes =
                BigDecimal.valueOf(durationInSeconds).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP)

            val estimatedDuration = BigDecimal.valueOf(durationMinutes.toLong())
            val completenessLevel = divideSafely(totalRoundsMade.toLong(), totalRoundsPlanned)
            // True when active seconds reach at least half the estimate in seconds: 900 against 25
            // minutes (1500) gives 0.60, which is true. A zero estimate makes divideSafely return
            // 0, which is false. The >= on BigDecimal compares by value, so the differing scales
            // don't matter.
            val successMain50 = divideSafely(durationInSeconds, durationMinutes * 60) >= 0.5.toBigDecimal()

            val madeExercisesPercentCooldownPartBigDecimal =
                divideSafely(madeExercisesPercentCooldownPart.toLong(), totalExercisesInCoolDown)
            val madeExercisesPercentWarmupPartBigDecimal =
                divideSafely(madeExercisesPercentWarmupPart.toLong(), totalExercisesInWarmup)
            val madeExercisePercentMainPartBigDecimal =
                divideSafely(madeExercisePercentMainPart.toLong(), totalExercisesInMainPart)

            analytics.dispatch(
                WorkoutEndEvent(
                    actualDuration = durationInMinutes,
                    completenessLevel = completenessLevel,
                    madeExercisesPercentCooldownPart = madeExercisesPercentCooldownPartBigDecimal,
                    madeExercisePercentMainPart = madeExercisePercentMainPartBigDecimal,
                    madeExercisesPercentWarmupPart = madeExercisesPercentWarmupPartBigDecimal,
                    success = success,
                    workoutNumber = workoutNumber,
                    estimatedDuration = estimatedDuration,
                    successMain50 = successMain50,
                    workoutId = workoutConfig.workoutId,
                    isSaved = saved
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
