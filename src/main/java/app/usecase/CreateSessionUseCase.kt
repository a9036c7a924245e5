package app.usecase

import app.model.FitnessTestResult
import app.model.SessionId
import app.repository.FitnessTestRepository
import java.time.LocalDateTime
import java.util.UUID

public class CreateSessionUseCase(
    private val repository: FitnessTestRepository
) {

    public suspend fun createSession() {
        // A new random id with no profile or phase data; the session starts incomplete.
        val result = FitnessTestResult(
            id = UUID.randomUUID().toString(),
            isComplete = false,
            date = LocalDateTime.now(),
            personProfile = null,
            cooperPhaseResult = null,
            telroVanResult = null,
            plankPhaseResult = null,
            pushUpPhaseResult = null,
            sprintPhaseResult = null,
            phaseResults = emptyList()
        )
        // Saving first means the id marked current already has a stored session.
        repository.saveSession(session = result)
        repository.setCurrentSession(sessionId = SessionId(value = result.id))
    }
}
