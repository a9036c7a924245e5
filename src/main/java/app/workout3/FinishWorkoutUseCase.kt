/*
 * Finishes a workout session. It stops video preloading, closes out the in-progress metrics and
 * then takes one of two paths. When `results` is false, it only syncs and reports. Otherwise it
 * builds per-set progress, stores a `WorkoutResult` and reloads the workout plan. `buildExercises`
 * adds every round/exercise pair that has no recorded progress as an incomplete entry, and
 * `submitResults` groups those entries into per-exercise results, estimates calories and lifted
 * volume, and saves them. The status is recorded and missing end times are filled before the
 * pending config is read, and `syncWorkouts` and `reportWorkout` run only after any saving.
 */
package app.workout3

import com.google.firebase.crashlytics.crashlytics
import app.data.repository.MeasurementStore
import app.data.repository.MetricsRepository
import app.data.repository.SessionDao
import app.data.repository.WorkoutStore
import com.google.firebase.Firebase
import repository.ChallengeRepository
import app.fitness.UserProfile
import logging.Logger
import app.measurement.DateUtils
import app.muscle.MuscleLoad
import app.profile.ProfileRepository
import app.workout.ExerciseRoundProgress
import app.workout.HealthData
import app.workout.Intensity2
import app.workout.Workout
import app.workout.WorkoutConfig
import app.workout.WorkoutProgress
import app.workout.WorkoutResult
import app.workout.WorkoutResultData
import app.workout.WorkoutResultSettings
import app.workout.WorkoutSet
import app.workout.WorkoutSetResult
import app.workout.WorkoutSetResultRoundData
import app.workout.WorkoutStatus
import coach.zing.fitness.workout.domain.video.VideoPreloadManager
import kotlinx.coroutines.flow.first
import workout.CalorieEstimator
import workout.PauseUtils
import workout.VolumeCalculator
import workoutplan.loader.WorkoutPlanLoader

/**
 * Holds no mutable state of its own, so every step reads and writes through the injected stores
 * and calculators, and the outcome of one call depends on what earlier calls left in them.
 */
class FinishWorkoutUseCase(
    private val caloriesCalculator: CalorieEstimator,
    private val workoutResultRepository: MeasurementStore,
    private val workoutProgressRepository: MetricsRepository,
    private val challengeRepository: ChallengeRepository,
    private val workoutRepository: WorkoutStore,
    private val profileRepository: ProfileRepository,
    private val updateWorkoutPauseUseCase: WorkoutPauseTracker,
    private val addSetEndTimeUseCase: WorkoutProgressTimeFiller,
    private val prireRixRepository: SessionDao,
    private val weightLiftedCalculator: VolumeCalculator,
    private val analytics: WorkoutReporter,
    private val workoutVideosPreloaderManager: VideoPreloadManager,
    private val workoutGenerator: WorkoutPlanLoader,
) {
    /**
     * Runs the session load, the analytics context update and the metrics load in that order. Both
     * branches of `sendWorkoutProgress` call it just before `reportWorkout`.
     */
    private suspend fun syncWorkouts() {
        syncWorkoutsIfNeeded()
        analytics.updateContext()
        workoutProgressRepository.loadMetrics()
    }

    private suspend fun syncWorkoutsIfNeeded() {
        prireRixRepository.loadAllSessions()
    }

    /**
     * Returns whatever `prireRixRepository.deleteSession` gives for the id, possibly null.
     * `buildExercises` uses it as the effort of a set, keyed by the set's first exercise.
     */
    private suspend fun loadWorkoutById(workoutId: String): Intensity2? {
        return prireRixRepository.deleteSession(workoutId)
    }

    /**
     * `results` picks the branch: false skips saving and reports the workout as not synced.
     * `workoutStatus` is recorded and later decides the success flag sent to analytics.
     */
    suspend fun sendWorkoutProgress(results: Boolean, workoutStatus: WorkoutStatus) {
        workoutVideosPreloaderManager.stopPreloading()

        // Passes the current time as the cutoff for removing older metrics.
        workoutProgressRepository.deleteMetricsBefore(System.currentTimeMillis())

        // The pause is switched off before end times are filled.
        updateWorkoutPauseUseCase.togglePause(false)
        // When `countMetrics` returns non-null, that value is treated as a set id whose missing
        // times are filled with now. A null skips the fill.
        workoutProgressRepository.countMetrics()?.let { workoutSetId ->
            addSetEndTimeUseCase.fillMissingTimes(workoutSetId, System.currentTimeMillis())
        }

        workoutProgressRepository.recordMetric(workoutStatus)

        // Without a pending config the method stops here, so neither branch syncs or reports.
        val workoutConfig = workoutProgressRepository.loadPendingMetrics() ?: return

        // The archived sets feed progress building, volume and analytics. They are fetched before
        // the workout lookup, so a missing workout still leaves them archived.
        val workoutSets = workoutRepository.archiveWorkout(workoutConfig.workoutId)
        val allProgresses = workoutProgressRepository.refreshMetrics()
        val workout = workoutRepository.loadWorkoutById(workoutConfig.workoutId) ?: return

        if (!results) {
            syncWorkouts()
            reportWorkout(workoutConfig, workout, workoutSets, allProgresses, workoutStatus, isSynced = false)
        } else {
            workoutRepository.clearWorkouts()

            // Challenges are loaded before the profile is read. A null first profile emission ends
            // the finish with nothing saved, synced or reported.
            challengeRepository.loadChallenges()

            val userProfile = profileRepository.observeProfile().first() ?: return

            val progresses = buildExercises(workoutSets, allProgresses)

            // A failure here is logged and sent to the crash reporter but does not stop the
            // finish. Without its result, the muscle load falls back to MuscleLoad.default.
            val medals = try {
                workoutProgressRepository.removeMetrics(progresses)
            } catch (e: Exception) {
                Logger.error(e)
                val crashReporter = Firebase.crashlytics
                crashReporter.log("Failed to send workout progress")

                crashReporter.recordException(e)
                null
            }

            // Falls back to `MuscleLoad.default` both when `removeMetrics` threw and when its
            // result has no freshness.
            val muscleFreshness = medals?.muscleFreshness ?: MuscleLoad.default

            submitResults(workout, userProfile, muscleFreshness, workoutConfig, workoutSets, progresses)

            syncWorkouts()

            reportWorkout(workoutConfig, workout, workoutSets, allProgresses, workoutStatus, isSynced = true)

            // The plan is reloaded with a refresh only on the results branch, after reporting.
            workoutGenerator.load(refresh = true)
        }
    }

    /**
     * Sets with no exercises are dropped. Example: a set with repeats 2, exercises A and B, and
     * progress only for A in round 0 gains incomplete fillers for A round 1, B round 0 and B round
     * 1, built from the planned time, reps and weight.
     */
    private suspend fun buildExercises(
        workoutSets: List<WorkoutSet>,
        allProgresses: List<ExerciseRoundProgress>,
    ) = workoutSets.filter { it.exercises.isNotEmpty() }.map { workoutSet ->
        val workoutModel = workoutSet.exercises.firstOrNull()?.exerciseId?.let { loadWorkoutById(it) }
        // Progress is matched to the set by `setId` only. Recorded entries come before fillers in
        // the list this builds.
        val roundsProgresses = allProgresses.filter { exerciseProgress -> exerciseProgress.setId == workoutSet.id }

        val exercisesWithNoProgress = buildList {
            // Rounds are zero-based, and a set with repeats 0 gets no fillers.
            for (round in 0 until workoutSet.repeats) {
                for (exercise in workoutSet.exercises) {
                    if (roundsProgresses.none {
                            it.exercisePrimaryId == exercise.exercisePrimaryId && it.round == round
                        }
                    ) {
                        add(
                            ExerciseRoundProgress(
                                exercisePrimaryId = exercise.exercisePrimaryId,
                                exerciseId = exercise.exerciseId,
                                setId = workoutSet.id,
                                round = round,
                                duration = exercise.time,
                                reps = exercise.repeats,
                                isCompleted = false,
                                weight = exercise.weight,
                            ),
                        )
                    }
                }
            }
        }

        // Only main-part sets keep their name. All others get an empty one.
        val setName = workoutSet.name.takeIf { workoutSet.type.isMainPart() } ?: ""

        WorkoutProgress(
            id = workoutSet.id,
            repeats = workoutSet.repeats,
            name = setName,
            type = workoutSet.type,
            restTime = workoutSet.restTime,
            effort = workoutModel,
            exerciseProgresses = roundsProgresses + exercisesWithNoProgress,
        )
    }

    private suspend fun submitResults(
        workout: Workout,
        userProfile: UserProfile,
        freshness: MuscleLoad,
        workoutConfig: WorkoutConfig,
        workoutSets: List<WorkoutSet>,
        workoutProgresses: List<WorkoutProgress>,
    ) {
        val workoutStartTime = workoutConfig.startTime
        val workoutEndTime = workoutConfig.endTime
        // Subtracts the total pause time from `elapsedSeconds`. The value is converted with
        // `toInt` for both calories and the stored duration.
        val workoutDurationMs = workoutConfig.elapsedSeconds - PauseUtils.totalPauseMillis(workoutConfig.pauses)
        val flatProgress = workoutProgresses.flatMap { workout -> workout.exerciseProgresses }

        // Groups by set, then by `exercisePrimaryId`, so the same exercise in two sets yields two
        // results. `rounds` counts every entry, fillers included, with one `roundData` per entry.
        val allResults = flatProgress
            .groupBy { exerciseProgress -> exerciseProgress.setId }.flatMap { (_, exerciseProgresses) ->
                exerciseProgresses.groupBy { it.exercisePrimaryId }.map { (exercisePrimaryId, progresses) ->
                    WorkoutSetResult(
                        resultId = workoutConfig.clientWorkoutId,
                        workoutId = workout.id,
                        setId = exerciseProgresses.first().setId,
                        exerciseId = progresses.first().exerciseId,
                        exercisePrimaryId = exercisePrimaryId,
                        rounds = progresses.size,
                        roundData = progresses.map {
                            WorkoutSetResultRoundData(
                                reps = it.reps,
                                weight = it.weight?.value,
                                duration = it.duration,
                                isCompleted = it.isCompleted,
                            )
                        },
                    )
                }
            }

        // Keeps only results with at least one completed round.
        val finalResults =
            allResults.filter { result -> result.roundData.any { round -> round.isCompleted } }

        // Counts distinct exercises across sets. Example: A completed in set 1 and in set 2, plus
        // B completed once, gives 2.
        val completedExercises = finalResults.map { it.exercisePrimaryId }.distinct().size

        val workoutData = WorkoutResultData(
            workoutId = workout.id,
            exercisesCount = completedExercises,
            environment = workout.environment,
            type = workout.type,
            isCalisthenics = workout.data.isCalisthenics,
            presetType = workout.data.presetType,
            presetName = workout.data.presetName,
            muscleGroupsPrimary = workout.data.muscleGroupsPrimary.filterIsInstance<app.workout.MuscleGroup>(),
            muscleGroupsSecondary = workout.data.muscleGroupsSecondary.filterIsInstance<app.workout.MuscleGroup>(),
            met = workout.data.metAverage,
        )

        // Calories come from the profile, the pause-adjusted duration and the workout's average
        // MET.
        val calories = caloriesCalculator.estimateCalories(
            userProfile,
            workoutDurationMs.toInt(),
            workout.data.metAverage,
        ).toFloat()

        // Volume is computed from `allResults`, including results whose rounds are all incomplete.
        val mass = weightLiftedCalculator.totalVolume(allResults, workoutSets)

        val healthData = HealthData(
            activeEnergyBurned = calories,
            weightLifted = mass,
        )
        val stats = WorkoutResultSettings(
            startTime = DateUtils.toLocalDateTimeFromMillis(workoutStartTime),
            endTime = DateUtils.toLocalDateTimeFromMillis(workoutEndTime),
            duration = workoutDurationMs.toInt(),
        )

        val workoutResult = WorkoutResult(
            id = workoutConfig.clientWorkoutId,
            data = workoutData,
            healthData = healthData,
            settings = stats,
            muscleLoad = freshness,
        )

        // A single result is saved under `clientWorkoutId`, and then the unfiltered per-exercise
        // results are passed to `removeMeasurements`.
        workoutResultRepository.saveMeasurements(listOf(workoutResult))

        workoutResultRepository.removeMeasurements(allResults)
    }

    /**
     * Reports the planned duration from `workout.data.time` rather than the measured one. Success
     * is true only for `WorkoutStatus.COMPLETED`. `workoutNumber` is read from `countWorkouts` at
     * call time, which on the results branch comes after `clearWorkouts`.
     */
    private suspend fun reportWorkout(
        workoutConfig: WorkoutConfig,
        workout: Workout,
        workoutSets: List<WorkoutSet>,
        completedProgresses: List<ExerciseRoundProgress>,
        workoutStatus: WorkoutStatus,
        isSynced: Boolean,
    ) {
        val workoutDuration = workout.data.time

        analytics.reportWorkout(
            workoutConfig = workoutConfig,
            durationMinutes = workoutDuration,
            workoutSets = workoutSets,
            progress = completedProgresses,
            workoutNumber = workoutRepository.countWorkouts(),
            success = workoutStatus == WorkoutStatus.COMPLETED,
            saved = isSynced,
        )
    }
}
