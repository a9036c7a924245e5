/*
 * Moves the workout queue past the warmup and removes a stored metric for the step being left.
 * During the warmup it selects the first non-warmup set and removes the metric of the first warmup
 * set that has a currentSetId. Otherwise it removes the current set's metric.
 */
package workout.progress2

import app.data.repository.MetricsRepository
import app.workout.SetPart
import app.workout8.WorkoutQueue

class WarmupAdvancer(
    private val stateManager: WorkoutQueue,
    private val workoutProgressRepository: MetricsRepository,
) {

    private suspend fun persistStep(currentSetId: String?) {
        if(currentSetId != null) workoutProgressRepository.removeMetric(currentSetId)
    }

    suspend fun advance() {
        val currentState = stateManager.currentStateFlow.value
        val allSets = stateManager.statesFlow.value
        if(currentState.exerciseType != SetPart.WARMUP) {
            persistStep(stateManager.currentStateFlow.value.currentSetId)
        } else {
            val idx = allSets
                .indexOfFirst { it.exerciseType != SetPart.WARMUP }
            // Selects the first non-warmup set; if every set is warmup, idx is -1
            // and the selection stays put.
            val set = allSets.getOrNull(idx)
            if(set != null) stateManager.selectById(set.id)

            val warmup = allSets.first { it.exerciseType == SetPart.WARMUP && it.currentSetId != null }
            persistStep(warmup.currentSetId)
        }

        // In a cool-down step, after its metric is removed, the last set in the queue is selected;
        // an empty queue selects nothing.
        if(currentState.exerciseType == SetPart.COOL_DOWN) {
            allSets.lastOrNull()?.let { stateManager.selectById(it.id) }
        }
    }

}
