package domain.sync

import whatsnew.WhatsNewRepository as SyncRepository

class SyncUseCase(
    private val repository: SyncRepository
) {

    /**
     * Suspends until repository.markWhatsNewShown() returns; its exceptions reach the caller.
     */
    suspend fun sync() {
        repository.markWhatsNewShown()
    }

}
