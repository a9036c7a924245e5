/*
 * Passes the in-progress flag straight through as the export store's enabled setting.
 */
package app.sync3

import app.data.repository.ExportStore

class SetSyncInProgressUseCase(private val syncResultRepository: ExportStore) {
    suspend operator fun invoke(inProgress: Boolean) {
        syncResultRepository.setExportEnabled(inProgress)
    }
}
