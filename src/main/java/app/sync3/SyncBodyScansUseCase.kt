/*
 * Suspends until the QuadeVio repository finishes syncing analysis results.
 */
package app.sync3

import app.quadevio.QuadeVioRepository

class SyncBodyScansUseCase(
    private val repository: QuadeVioRepository
) {
    suspend operator fun invoke() {
        repository.syncAnalysisResults()
    }
}
