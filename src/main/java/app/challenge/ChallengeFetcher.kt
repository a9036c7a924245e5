package app.challenge

import repository.ChallengeRepository

class ChallengeFetcher(
    private val repository: ChallengeRepository
) {
    /**
     * Return type is inferred, so it follows repository.loadStreak exactly.
     */
    suspend fun run() = repository.loadStreak()
}
