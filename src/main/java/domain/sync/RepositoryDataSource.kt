package domain.sync

import repository.SyncRepository

class RepositoryDataSource(
    private val repository: SyncRepository
) : IsWhatsNewShownUseCase {
    /**
     * Satisfies IsWhatsNewShownUseCase by returning whatever repository.sync() returns.
     */
    override suspend fun sync() = repository.sync()
}
