/*
 * Moves a whole set to a new position in the workout's set list and reindexes the sets. If the
 * pending current set ends up at a different index, the set now in its old slot is fetched and
 * marked STARTED. The reordered sets and the filtered progress are then saved together.
 */
package app.workout2

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.workout.SetPart
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import workout.ExerciseListUtils
import workout.WorkoutRounds

class WorkoutReorderUseCase(
    private val workoutRepository: WorkoutStore,
    private val progressRepository: MetricsRepository
) {

    suspend fun reorderWorkout(
        workoutId: String,
        setList: List<WorkoutSet>,
        set: WorkoutSet,
        newOrder: Int
    ) {
        // newOrder counts from after a leading warmup set, so newOrder 0 becomes index 1 and the
        // warmup stays first.
        val actualNewOrder = if (setList.firstOrNull()?.type == SetPart.WARMUP) {
            // Adjust order if there is a warmup set
            newOrder + 1
        } else {
            newOrder
        }
        val reordered = setList.toMutableList().apply {
            // The set must be in setList, because indexOf returns -1 for a missing element and
            // removeAt(-1) throws.
            removeAt(indexOf(set))
            add(actualNewOrder, set)
        }
        ExerciseListUtils.reindexSets(reordered)
        val progress = progressRepository.loadPendingMetrics()
        val oldRoundIndex = setList.indexOfFirst { it.id == progress?.currentSetId }
        val newRoundIndex = reordered.indexOfFirst { it.id == progress?.currentSetId }
        // This is true only when the current set's index differs between the old and reordered
        // lists. If no set matches, both indexes are -1.
        val roundChanged = oldRoundIndex != newRoundIndex


        // Filter + update progress
        val progresses = progressRepository.refreshMetrics()
        val filteredProgresses = WorkoutRounds.filterRounds(
            rounds = progresses,
            oldSets = setList,
            newSets = reordered,
            manuallySkippedSets = progress?.manuallySkippedSets ?: emptySet(),
            includeNextRound = !roundChanged
        )
        if (roundChanged) {
            // Unlike the exercise reorder, no new progress entry is added here. The set now at the
            // old index is fetched and marked STARTED.
            val targetProgress = reordered[oldRoundIndex]
            progressRepository.fetchMetric(targetProgress.id)
            progressRepository.applyMetricChange(WorkoutConfig.SetState.STARTED)
        }
        workoutRepository.replaceSets(
            workoutId,
            reordered,
            filteredProgresses, null
        )
    }
}
