/*
 * Exposes the repository's activity streak as a flow that first drops nulls and consecutive equal
 * values, then passes on only recently dated streaks. The date test sits in a wrapping collector,
 * so each value is checked against the clock when it arrives, not when observeStreak was called.
 * Each collection of the returned flow starts a new collection of the repository flow.
 */
package app.streak.flows

import app.activity.ActivityStreak
import app.activity.repository.ActivityStreakRepository
import app.measurement.isSameDayTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import java.time.LocalDateTime

class ActivityStreakFlowProvider(
    private val activityStreakRepository: ActivityStreakRepository
) {
    private class RecentStreakFlow(
        private val flow: Flow<ActivityStreak>
    ) : Flow<ActivityStreak> {
        override suspend fun collect(collector: FlowCollector<ActivityStreak>) {
            flow.collect(RecentStreakCollector(collector))
        }
    }

    // Passes on only streaks dated today or yesterday
    private class RecentStreakCollector(
        private val collector: FlowCollector<ActivityStreak>
    ) : FlowCollector<ActivityStreak> {
        override suspend fun emit(value: ActivityStreak) {
            // The date is compared with now and with now minus one day, and either match lets the
            // value through.
            val isValueFromRecentDays = when (value.date.isSameDayTime(LocalDateTime.now())
                || value.date.isSameDayTime(LocalDateTime.now().minusDays(1))) {
                true -> true
                else -> false
            }

            if (isValueFromRecentDays) {
                collector.emit(value)
            }
        }
    }

    fun observeStreak(): Flow<ActivityStreak> {
        // De-duplication runs upstream of the date test and uses ActivityStreak's equals.
        return RecentStreakFlow(activityStreakRepository.observeAll().filterNotNull().distinctUntilChanged())
    }
}
