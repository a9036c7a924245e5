package app.exercise.templates

import app.data.repository.ProfileStore
import app.fitness.UserProfile
import kotlinx.coroutines.flow.Flow

class TemplateDispatcherProvider(
    private val repository: ProfileStore,
) {
    /**
     * Passes the store's profile flow through unchanged.
     */
    fun getDispatcher(): Flow<UserProfile> = repository.observeProfile()
}
