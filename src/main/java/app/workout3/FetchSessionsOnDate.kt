package app.workout3

import app.data.repository.MeasurementStore
import java.time.LocalDate

class FetchSessionsOnDate(
    private val repository: MeasurementStore
) {
    /**
     * Executes the use case to fetch all sessions that overlap with the calendar
     * date provided by [date].
     */
    suspend fun execute(date: LocalDate): List<app.workout.WorkoutResult> {
        // No time of day is applied here; the store decides the day's bounds.
        return repository.loadMeasurementsOn(date)
    }
}
