/*
 * Appends one phase result through the repository. No session id is passed, so the repository
 * chooses the target.
 */
package app.usecase

import app.fitness.repository.FitnessTestRepository
import phase.result.PhaseResult

public class SaveItemUseCase(
    private val repository: FitnessTestRepository,
) {
    public suspend fun saveItem(result: PhaseResult) {
        repository.appendExerciseResult(result)
    }
}
