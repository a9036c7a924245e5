package app.challenge

import repository.ChallengeRepository

class ChallengeFetcher(
    private val repository: ChallengeRepository
) {
    /**
     * Return type is inferred, so it follows repository.fetchChallenges exactly.
     */
    suspend fun run() = repository.fetchChallenges()
}
