package app.progress

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.ExerciseActions
import app.workout.ExerciseRoundProgress
import app.workout.ExerciseWithProgress
import app.workout.Progress
import app.workout.SetPart
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import app.workout.WorkoutSetWithProgress
import app.workout3.ExerciseStatusCalculator
import app.workout3.RoundStatusCalculator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Class responsible for tracking and managing workout progress.
 * 
 * This class handles:
 * - Calculating set and exercise progress
 * - Observing workout state changes
 */
class WorkoutProgressTracker(
    private val calculateWorkoutSetProgressUseCase: RoundStatusCalculator,
    private val calculateExerciseProgressUseCase: ExerciseStatusCalculator,
    private val workoutProgressRepository: MetricsRepository,
    private val workoutRepository: WorkoutStore
) {
    /**
     * Observes progress for a specific set within a workout.
     */
    fun observeSetProgress(workoutId: String, setId: String): Flow<WorkoutSetWithProgress> {
        // Get the sets flow
        val setsFlow = workoutRepository.observeExerciseSets(workoutId)
        
        // Get the progress flow, limited to the metrics of this set
        val progressFlow = workoutProgressRepository.observeMetrics().debounce(100L)
            .map { allMetrics -> allMetrics.filter { it.setId == setId } }
        
        // Combine and filter for just this set
        return setsFlow.combine(progressFlow) { sets, allMetrics ->
            // Get the current pending progress to check disabled status
            val pending = workoutProgressRepository.loadPendingMetrics()
            // Pending metrics are read once per emission, not observed, so a change to them alone
            // emits nothing until sets or metrics change. Null pending means no skipped sets and
            // no current set.
            val disabledSets = pending?.manuallySkippedSets ?: setOf()
            val currentSessionId = pending?.currentSetId
            
            // Find just the set we're interested in
            val set = sets.find { it.id == setId }
            
            // If the set exists, process it
            set?.let {
                // An unknown setId yields null, which filterNotNull drops, so nothing is emitted
                // until the set appears.
                val isDisabled = disabledSets.contains(it.id)
                buildWorkoutProgress(sets, it, allMetrics, isDisabled, it.id == currentSessionId)
            }
        }.filterNotNull().distinctUntilChanged()
    }
    
    private fun buildWorkoutProgress(
        exerciseSets: List<WorkoutSet>,
        set: WorkoutSet,
        allMetrics: List<ExerciseRoundProgress>,
        isDisabled: Boolean,
        isCurrentSessionId: Boolean
    ): WorkoutSetWithProgress {
        val status = calculateWorkoutSetProgressUseCase.statusForSet(set, allMetrics, isDisabled, isCurrentSessionId)
        val mainSetCount = exerciseSets.count { it.type == SetPart.MAIN_PART }
        val firstMainSetIndex = exerciseSets.indexOfLast { it.type == SetPart.MAIN_PART }
        // Both callers pass a set taken from exerciseSets, so this index is found.
        val setIndex = exerciseSets.indexOf(set)
        
        // The callers pass only this set's metrics. An exercise with none gets an empty list.
        val setMetricsByExercise = allMetrics.groupBy { it.exercisePrimaryId }
        val exercisesWithProgress = set.exercises.mapIndexed { exerciseIndex, exercise ->
            val exerciseMetrics = setMetricsByExercise[exercise.exercisePrimaryId] ?: listOf()
            val progress = calculateExerciseProgressUseCase.calculateStatus(exercise, exerciseMetrics, isDisabled, isCurrentSessionId)
            // An INCOMPLETE exercise can be disabled only while its set is not disabled. Any other
            // status in a disabled set, or any status besides ACTIVE, never can. An ACTIVE one can
            // only while its highest recorded round is 0 or it has no metrics.
            val canBeDisabled = if (progress == Progress.INCOMPLETE) {
                !isDisabled
            } else if (isDisabled || progress != Progress.ACTIVE) {
                false
            } else {
                // An active exercise can only be disabled before any round was done
                val lastRound = exerciseMetrics.maxByOrNull { it.round }
                (lastRound?.round ?: 0) == 0
            }
            // In a multi-exercise set the last exercise never offers disabling the set. Otherwise
            // the set at firstMainSetIndex never does.
            val canDisableSet = if (set.isMultipleExercises) {
                exerciseIndex != set.exercises.lastIndex && canBeDisabled
            } else {
                setIndex != firstMainSetIndex && canBeDisabled
            }
            // The third action is true only for a MAIN_PART set that is not both the sole main set
            // and a single-exercise set. For example, one main set with one exercise gives false,
            // and two main sets give true.
            ExerciseWithProgress(
                exercise,
                progress,
                ExerciseActions(
                    canBeDisabled,
                    canDisableSet,
                    set.type == SetPart.MAIN_PART && (mainSetCount != 1 || set.exercises.lastIndex != 0)
                )
            )
        }
        return WorkoutSetWithProgress(set, exercisesWithProgress, status)
    }

    /**
     * Observes progress for a specific exercise within a workout set.
     * 
     * @param workoutId The workout ID
     * @param setId The set ID
     * @param exercisePrimaryId The exercise ID
     * @return Flow of ExerciseWithProgress for the specified exercise
     */
    fun observeExerciseProgress(workoutId: String, setId: String, exercisePrimaryId: String): Flow<ExerciseWithProgress> {
        // Emits nothing while the exercise is absent. Updates caused by other exercises in the set
        // are suppressed when this one is unchanged.
        return observeSetProgress(workoutId, setId).mapNotNull { setWithProgress ->
            setWithProgress.exercisesWithProgress.find { it.exercise.exercisePrimaryId == exercisePrimaryId }
        }.distinctUntilChanged()
    }
    /**
     * Observes all sets in a workout with their progress information.
     * 
     * @param workoutId The ID of the workout to observe.
     * @return Flow of list of WorkoutSetWithProgress for each set in the workout
     */
    fun observeRemainingSets(workoutId: String): Flow<List<WorkoutSetWithProgress>> {
        return workoutRepository.observeExerciseSets(workoutId)
            .combine(
                workoutProgressRepository.observeMetrics()
            ) { sets, allMetrics ->
                
                val pending = workoutProgressRepository.loadPendingMetrics()
                val disabledSets = pending?.disabledSets ?: setOf()
                
                // Sets in disabledSets are dropped entirely, while manuallySkippedSets stay and
                // are built as disabled.
                sets.filter {
                    !disabledSets.contains(it.id)
                }.map { set ->
                    val exerciseMetrics = allMetrics.filter { setRound ->
                        setRound.setId == set.id
                    }
                    val manuallySkippedSets = pending?.manuallySkippedSets ?: setOf()
                    val isSetManuallyDisabled = manuallySkippedSets.contains(set.id)
                    // The unfiltered list is passed, so dropped sets still count toward
                    // mainSetCount and indices.
                    buildWorkoutProgress(
                        exerciseSets = sets,
                        set = set,
                        allMetrics = exerciseMetrics,
                        isDisabled = isSetManuallyDisabled,
                        isCurrentSessionId = pending?.currentSetId == set.id
                    )
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Updates the status of a set.
     * 
     * @param sessionId The ID of the set to update.
     * @param status The new status to set.
     */
    suspend fun updateSetStatus(sessionId: String, status: Int) {
        workoutProgressRepository.updateMetricCount(sessionId, status)
    }

    /**
     * Saves the state of a workout.
     * 
     * @param workoutId The ID of the workout to save.
     * @param state The set state of the workout.
     */
    suspend fun saveWorkoutProgress(workoutId: String, state: WorkoutConfig.SetState) {
        workoutProgressRepository.fetchMetric(workoutId)
        // Save the state
        workoutProgressRepository.applyMetricChange(state)
    }
}
