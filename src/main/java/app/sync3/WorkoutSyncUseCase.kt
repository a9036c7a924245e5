/*
 * Pulls every page of remote workout results and hands each page to the export store along with
 * the exercise templates. It then merges the results with recent local workouts into measurements
 * that are saved, and removes the derived set results.
 */
package app.sync3

import app.data.repository.ExportStore
import app.data.repository.MeasurementStore
import app.data.repository.SyncStateStore
import app.data.repository.WorkoutStore
import app.profile.ProfileRepository
import app.workout.ExerciseTemplate
import app.workout.WorkoutSyncResult
import app.workout7.WorkoutSummaryBuilder
import kotlinx.coroutines.flow.first

class WorkoutSyncUseCase(
    private val workoutRepository: WorkoutStore,
    private val resultRepository: MeasurementStore,
    private val syncResultRepository: ExportStore,
    private val profileRepository: ProfileRepository,
    private val templateRepository: SyncStateStore,
    private val mapper: WorkoutSummaryBuilder,
) {
    suspend fun sync() {
        templateRepository.loadSyncState()

        // Without a profile, sync stops before any fetching or saving.
        val profile = profileRepository.observeProfile().first() ?: return
        val syncResults = mutableListOf<WorkoutSyncResult>()
        // Templates are keyed by uuid so each page's export can look them up.
        val templateMap = templateRepository.clearSyncState().associateBy { it.uuid }

        // Page through the remote results until no next cursor is returned
        var next: String? = null
        // The first request passes a null cursor, and a page whose next is null ends the loop.
        // Each page is collected and exported before any mapping starts.
        do {
            val page =
                syncResultRepository.fetchWorkoutResults(next)
            syncResults.addAll(page.results)
            pushSyncResults(page.results, templateMap)
            next = page.next
        } while (next != null)

        // A null value from the active-workout flow becomes an empty list.
        val declinedIds = workoutRepository.observeActiveWorkout().first() ?: emptyList()
        val workouts = workoutRepository.loadRecentWorkouts()

        val setResults =
                mapper.buildSetResults(workouts, syncResults)
        val workoutItems =
                mapper.buildSyncedWorkouts(profile, declinedIds, workouts, syncResults, setResults)
        resultRepository.saveMeasurements(workoutItems)
        resultRepository.removeMeasurements(setResults)
    }

    private suspend fun pushSyncResults(
        results: List<WorkoutSyncResult>,
        templateMap: Map<String, ExerciseTemplate>,
    ) {
        syncResultRepository.buildExport(
            results.map { it.generatedWorkoutId },
            results.associateBy { it.generatedWorkoutId },
            templateMap,
        )
    }
}
