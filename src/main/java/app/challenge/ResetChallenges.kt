/*
 * Resets the repository's challenge data by delegating to its reset method.
 */
package app.challenge

import repository.ChallengeRepository

class ResetChallenges(
    private val repository: ChallengeRepository
) {
    suspend fun run() {
        repository.reset()
    }
}
