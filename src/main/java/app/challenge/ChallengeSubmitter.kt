package app.challenge

import repository.ChallengeRepository

class ChallengeSubmitter(
    private val repository: ChallengeRepository
) {
    /**
     * Return type is inferred, so it follows repository.loadGoal exactly.
     */
    suspend fun run() = repository.loadGoal()
}
