/*
 * Loads the session with the given id, or the current session when the id is null or empty.
 */
package app.usecase

import app.model.FitnessTestResult
import app.fitness.repository.FitnessTestRepository

public class GetSessionUseCase(
    private val repository: FitnessTestRepository,
) {
    public suspend fun getSession(id: String?): FitnessTestResult? =
        if (id.isNullOrEmpty()) {
            repository.getCurrentSession()
        } else {
            repository.loadResult(id)
        }
}
