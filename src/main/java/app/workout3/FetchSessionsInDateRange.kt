package app.workout3

import app.data.repository.MeasurementStore
import java.time.LocalDate

class FetchSessionsInDateRange(
    private val repository: MeasurementStore
) {
    /**
     * Executes the use case to fetch sessions that overlap with the date range
     * defined by [startDate] (start of day) and [endDate] (start of day).
     */
    suspend fun execute(startDate: LocalDate, endDate: LocalDate): List<app.workout.WorkoutResult> {
        val start = startDate.atStartOfDay()
        // The range ends at midnight opening endDate, so Monday-to-Wednesday covers Monday 00:00
        // up to Wednesday 00:00.
        val end = endDate.atStartOfDay()
        return repository.loadMeasurementsBetween(start, end)
    }
}
