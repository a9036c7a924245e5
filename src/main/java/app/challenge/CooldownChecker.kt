/*
 * Reports whether a cooldown is active, meaning the time is under four weeks past the repository's
 * last update; with no update recorded it returns false.
 */
package app.challenge

import java.time.LocalDateTime
import repository.ChallengeRepository

class CooldownChecker(
    private val repository: ChallengeRepository
) {
    suspend fun isCooldownActive(): Boolean {
        val lastAttempt = repository.lastUpdated() ?: return false
        val fourWeeksLater = lastAttempt.plusWeeks(4)
        // Uses the system clock and zone, and at exactly four weeks the result is already false.
        return LocalDateTime.now().isBefore(fourWeeksLater)
    }
}
