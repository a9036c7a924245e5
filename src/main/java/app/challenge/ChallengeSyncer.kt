/*
 * Asks the repository to mark its data as synced, returning nothing.
 */
package app.challenge

import repository.ChallengeRepository

class ChallengeSyncer(
    private val repository: ChallengeRepository
) {
    suspend fun run() {
        repository.markSynced()
    }
}
