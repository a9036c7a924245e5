/*
 * Watches a workout's exercise sets and calls removeExercise on the store whenever a settled
 * emission differs from the one before. Emissions are debounced for one second and compared
 * pairwise by runningReduce. They are collected only for that side effect, in a job on the app
 * scope.
 */
package app.progress

import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.data.repository.WorkoutStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch

class WorkoutObserver(
    private val workoutRepository: WorkoutStore,
    private val appCoroutineScope: ScopeProvider,
) {
    private var workoutObserverJob: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeWorkout(workoutId: String) {
        // Only one observation runs at a time, so a call with a new workoutId replaces the
        // previous one.
        workoutObserverJob?.cancel()

        val workoutExerciseFlow = workoutRepository
            .observeExerciseSets(workoutId)
            .debounce(1.seconds)
            .runningReduce { previousExerciseSets, newExerciseSets ->
                if (previousExerciseSets != newExerciseSets) {
                    workoutRepository.removeExercise(workoutId)
                }
                newExerciseSets
            }

        workoutObserverJob = appCoroutineScope.launch(
            CoroutineHelpers.exceptionHandler + EmptyCoroutineContext
        ) { workoutExerciseFlow.collect(NoOpCollector()) }
    }

    fun cancel() {
        workoutObserverJob?.cancel()
    }

    private class NoOpCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // No-op
        }
    }
}
