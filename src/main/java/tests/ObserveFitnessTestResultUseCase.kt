package tests

import app.fitness.repository.FitnessTestRepository
import app.model.FitnessTestResult
import kotlinx.coroutines.flow.Flow

/** The latest completed fitness test, or null while none is; emits again whenever it changes. */
class ObserveFitnessTestResultUseCase(private val repository: FitnessTestRepository) {
    fun observeFitnessTestResult(): Flow<FitnessTestResult?> = repository.observeResults()
}
