package domain.sync

/**
 * Whether the custom-workout "What's New" screen was already shown; RepositoryDataSource answers
 * from the stored flag.
 */
interface IsWhatsNewShownUseCase {
    suspend fun execute(): Boolean
}
