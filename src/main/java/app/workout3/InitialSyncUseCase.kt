/*
 * Loads the sync state at most once per instance; the flag is set only after loading returns, so a
 * load that throws is tried again on the next call.
 */
package app.workout3

import app.data.repository.SyncStateStore

class InitialSyncUseCase(
    private val repository: SyncStateStore,
) {
    private var initialized = false

    suspend fun fetchOnce() {
        if (!initialized) {
            repository.loadSyncState()
            initialized = true
        }
    }
}
