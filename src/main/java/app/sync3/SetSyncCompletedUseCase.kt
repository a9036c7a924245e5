/*
 * Turns on export auto-sync, then loads an export using the current epoch-millisecond time as its
 * id.
 */
package app.sync3

import app.data.repository.ExportStore

class SetSyncCompletedUseCase(private val syncResultRepository: ExportStore) {
    suspend operator fun invoke() {
        syncResultRepository.setExportAutoSync(true)
        syncResultRepository.loadExportById(System.currentTimeMillis())
    }
}
