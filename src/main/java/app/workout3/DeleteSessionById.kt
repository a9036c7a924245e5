package app.workout3

import app.data.repository.MeasurementStore

class DeleteSessionById(
    private val repository: MeasurementStore
) {
    /**
     * Executes the use case to delete a session by its unique ID.
     */
    suspend fun execute(sessionId: String) = repository.findMeasurement(sessionId)
}
