/*
 * Submits a whole result under the given id, delegating entirely to the repository's submitResult.
 */
package app.usecase

import app.model.FitnessTestResult
import app.fitness.repository.FitnessTestRepository

public class UpdateSessionUseCase(
    private val repository: FitnessTestRepository,
) {
    public suspend fun updateSession(result: FitnessTestResult, id: String) {
        repository.submitResult(result = result, id = id)
    }
}
