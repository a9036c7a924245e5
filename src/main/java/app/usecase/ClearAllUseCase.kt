/*
 * Resets the repository's current session by setting it to null.
 */
package app.usecase

import app.fitness.repository.FitnessTestRepository

public class ClearAllUseCase(
    private val repository: FitnessTestRepository,
) {
    public suspend fun clearAll() {
        repository.setCurrentSession(null)
    }
}
