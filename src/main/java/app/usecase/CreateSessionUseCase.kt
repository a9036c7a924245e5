/*
 * Starts a new session that is incomplete and has no phase results. It is named by a random UUID
 * and stamped with the current local time. A draft holding the same name is stored after the
 * session is inserted.
 */
package app.usecase

import app.model.FitnessTestResult
import model.FitnessTestDraft
import app.fitness.repository.FitnessTestRepository
import java.time.LocalDateTime
import java.util.UUID

public class CreateSessionUseCase(
    private val repository: FitnessTestRepository
) {

    public suspend fun createSession() {
        val result = FitnessTestResult(
            name = UUID.randomUUID().toString(),
            isCompleted = false,
            time = LocalDateTime.now(),
            phaseResults = emptyList()
        )
        repository.insertResult(result)
        repository.storeDraft(FitnessTestDraft(result.name))
    }
}
