package app.challenge

import repository.ChallengeRepository

class AttemptCounter(
    private val repository: ChallengeRepository
) {
    /**
     * Counts outside 0..4 are pinned: 7 reads as 4, -1 as 0.
     */
    suspend fun fetchAttempts(): Int {
        // Clamp the value to the range 0..4
        return repository.loadHistory().coerceIn(0, 4)
    }
}
