package app.challenge

import repository.ChallengeRepository

class ChallengeFlowProvider(
    private val repository: ChallengeRepository
) {
    /**
     * Not suspend. The return type is inferred from repository.observeDateTimes unchanged.
     */
    fun observeChallenges() = repository.observeDateTimes()
}
