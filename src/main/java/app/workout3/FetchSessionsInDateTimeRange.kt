package app.workout3

import app.data.repository.MeasurementStore
import java.time.LocalDateTime

class FetchSessionsInDateTimeRange(
    private val repository: MeasurementStore
) {
    /**
     * Executes the use case to fetch sessions that overlap with the time range
     * defined by [startTime] and [endTime].
     */
    suspend fun execute(startTime: LocalDateTime, endTime: LocalDateTime): List<app.workout.WorkoutResult> {
        // Both bounds go to the store unchanged; the store decides what counts as overlapping.
        return repository.loadMeasurementsBetween(startTime, endTime)
    }
}
