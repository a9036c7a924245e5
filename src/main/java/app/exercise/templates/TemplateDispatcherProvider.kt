/*
 * Exposes the profile store's observed profile stream, cast to a flow typed as MuscleLoad values.
 */
package app.exercise.templates

import app.data.repository.ProfileStore
import app.muscle.MuscleLoad
import kotlinx.coroutines.flow.Flow

class TemplateDispatcherProvider(
    private val repository: ProfileStore,
) {
    fun getDispatcher(): Flow<MuscleLoad> = repository.observeProfile() as Flow<MuscleLoad>
}
