package app.challenge

import repository.ChallengeRepository

class ChallengeFlowProvider(
    private val repository: ChallengeRepository
) {
    /**
     * Not suspend. The return type is inferred from repository.observeChallenges unchanged.
     */
    fun observeChallenges() = repository.observeChallenges()
}
