/*
 * Returns the repository's challenges, with the result type inferred from loadChallenges.
 */
package app.challenge

import repository.ChallengeRepository

class ChallengeLoader(
    private val repository: ChallengeRepository
) {
    suspend fun run() = repository.loadChallenges()
}
