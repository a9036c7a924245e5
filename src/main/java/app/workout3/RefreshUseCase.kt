/*
 * Refreshes by asking the profile store to load the profile.
 */
package app.workout3

import app.data.repository.ProfileStore

class RefreshUseCase(
    private val repository: ProfileStore,
) {
    suspend fun refresh() {
        repository.loadProfile()
    }
}
