/*
 * Turns the repository's observed daily score into a Double flow of today's points. A wrapping
 * collector checks each arriving score's date against the current day at the moment it arrives.
 */
package app.streak.flows

import app.activity.DailyActivityScore
import app.activity.repository.DailyActivityScoreRepository
import app.measurement.isSameDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class TodayPointsProvider(private val repository: DailyActivityScoreRepository) {
    private class TodayPointsFlow(
        private val flow: Flow<DailyActivityScore?>,
    ) : Flow<Double> {
        override suspend fun collect(collector: FlowCollector<Double>) {
            flow.collect(TodayPointsCollector(collector))
        }
    }

    // Emits the score when it is dated today, otherwise 0.0
    private class TodayPointsCollector(
        private val collector: FlowCollector<Double>,
    ) : FlowCollector<DailyActivityScore?> {
        override suspend fun emit(value: DailyActivityScore?) {
            // A null value, a null date and a date from another day all take the else branch, so
            // the emitted Double is never null.
            val isValueFromToday = when (value?.date?.isSameDay(LocalDate.now())) {
                true -> true
                else -> false
            }
            val todayPoints = when (isValueFromToday) {
                true -> value?.score
                else -> null
            } ?: 0.0

            collector.emit(todayPoints)
        }
    }

    fun observeTodayPoints(): Flow<Double> {
        // No filtering or de-duplication is applied, so every repository emission yields a Double,
        // repeats included.
        return TodayPointsFlow(repository.observeStreaks())
    }
}
