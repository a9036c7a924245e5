package domain.sync

import whatsnew.WhatsNewRepository as SyncRepository

class RepositoryDataSource(
    private val repository: SyncRepository
) : IsWhatsNewShownUseCase {
    /**
     * Satisfies IsWhatsNewShownUseCase by returning whether the repository holds the shown flag.
     */
    override suspend fun execute() = repository.isWhatsNewShown()
}
