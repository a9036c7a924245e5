/*
 * Returns whatever loadAllResults yields, either a single result or null, unchanged.
 */
package app.usecase

import app.model.FitnessTestResult
import app.fitness.repository.FitnessTestRepository

public class GetLatestUseCase(private val repository: FitnessTestRepository) {

    public suspend fun getLatest(): FitnessTestResult? {
        return repository.loadAllResults()
    }
}
