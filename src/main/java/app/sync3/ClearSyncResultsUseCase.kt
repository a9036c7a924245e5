/*
 * Delegates to the export store's clearExports and returns whatever that call returns.
 */
package app.sync3

import app.data.repository.ExportStore

class ClearSyncResultsUseCase(private val syncResultRepository: ExportStore) {
    suspend operator fun invoke() = syncResultRepository.clearExports()
}
