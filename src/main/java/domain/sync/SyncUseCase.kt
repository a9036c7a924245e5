package domain.sync

import repository.SyncRepository

class SyncUseCase(
    private val repository: SyncRepository
) {

    /**
     * Suspends until repository.refresh() returns; its exceptions reach the caller.
     */
    suspend fun sync() {
        repository.refresh()
    }

}
