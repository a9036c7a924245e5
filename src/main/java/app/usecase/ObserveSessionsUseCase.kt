/*
 * Passes the repository's Flow of session lists through untransformed, so collectors receive its
 * emissions directly.
 */
package app.usecase

import app.model.FitnessTestResult
import app.repository.FitnessTestRepository
import kotlinx.coroutines.flow.Flow

public class ObserveSessionsUseCase(
    private val repository: FitnessTestRepository,
) {
    public fun observeSessions(): Flow<List<FitnessTestResult>> =
        repository.observeSessions()
}
