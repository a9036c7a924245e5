package app.challenge

import repository.ChallengeRepository

class ChallengeSubmitter(
    private val repository: ChallengeRepository
) {
    /**
     * Return type is inferred, so it follows repository.submitChallenge exactly.
     */
    suspend fun run() = repository.submitChallenge()
}
