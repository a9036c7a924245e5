/*
 * Suspends until the export flow emits true and a non-null profile is present. The condition is
 * rechecked whenever either flow emits, and the function returns at the first match.
 */
package app.sync

import app.data.repository.ExportStore
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class SyncResultWatcher(
    private val syncResultRepository: ExportStore,
    private val profileRepository: ProfileRepository,
) {
    suspend fun waitForSyncReady() {
        combine(
            syncResultRepository.observeExports(),
            profileRepository.observeProfile()
        ) { isAvailable, profile ->
            isAvailable == true && profile != null
        }.filter { it }.first()
    }
}
