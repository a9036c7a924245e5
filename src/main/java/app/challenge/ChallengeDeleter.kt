/*
 * Returns the repository's last-updated timestamp, which is null when the repository reports none.
 */
package app.challenge

import java.time.LocalDateTime
import repository.ChallengeRepository

class ChallengeDeleter(
    private val repository: ChallengeRepository
) {
    suspend fun run(): LocalDateTime? {
        return repository.lastUpdated()
    }
}
