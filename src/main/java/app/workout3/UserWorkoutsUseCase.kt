/*
 * Returns the stored drafts as health issues, seeding the draft store from the current profile's
 * health problems when the store holds none.
 */
package app.workout3

import app.data.repository.DraftStore
import kotlinx.coroutines.flow.first
import app.profile.ProfileRepository

class UserWorkoutsUseCase(
    private val profileRepository: ProfileRepository,
    private val repository: DraftStore,
) {
    suspend fun loadWorkouts(): List<app.fitness.HealthIssue> {
        // Only the first emitted profile is read; a null profile returns an empty list before the
        // draft store is touched.
        val profile = profileRepository.observeProfile().first() ?: return emptyList()

        if (repository.loadDrafts().isEmpty()) {
            repository.saveDrafts(profile.healthProblems)
        }

        return repository.loadDrafts() as List<app.fitness.HealthIssue>
    }
}
