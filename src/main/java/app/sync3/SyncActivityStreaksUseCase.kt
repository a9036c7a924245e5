/*
 * Triggers the daily activity score repository's streak sync and waits for it.
 */
package app.sync3

import app.activity.repository.DailyActivityScoreRepository

class SyncActivityStreaksUseCase(
    private val repository: DailyActivityScoreRepository,
) {
    suspend operator fun invoke() {
        repository.syncStreaks()
    }
}
