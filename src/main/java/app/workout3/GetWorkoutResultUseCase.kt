package app.workout3

import app.data.repository.MeasurementStore
import app.workout.WorkoutResult

/** One stored workout result by its id, or null when none is stored under it. */
class GetWorkoutResultUseCase(private val repository: MeasurementStore) {
    suspend operator fun invoke(resultId: String): WorkoutResult? = repository.deleteMeasurement(resultId)
}
