/*
 * Adapts WorkoutDataStore to the ChallengeRepository contract, with most calls forwarding straight
 * to the store. Two methods differ: they turn stored epoch-millisecond values into LocalDateTime
 * through DateUtils, and a missing value stays null instead of being converted. observeDateTimes
 * wraps the store's flow in a small hand-written Flow and collector pair, so each value is
 * converted only when a collector runs, inside that collector's coroutine. The only state is the
 * injected dataStore.
 */
package app.datastore2

import app.measurement.DateUtils
import datastore.WorkoutDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.ChallengeRepository
import java.time.LocalDateTime

class DataStoreWorkoutRepository(
    private val dataStore: WorkoutDataStore
) : ChallengeRepository {

    override suspend fun reset() {
        dataStore.reset()
    }

    override suspend fun clearAll() {
        dataStore.clearAll()
    }

    /**
     * This is passed through unchanged.
     */
    override fun observeEpochMillis(): Flow<Int> =
        dataStore.observeEpochMillis()

    /**
     * Returns null when the store holds no timestamp; otherwise the stored millis go through
     * DateUtils.
     */
    override suspend fun lastUpdated(): LocalDateTime? =
        dataStore.loadLastUpdatedMillis()
            ?.let {
                DateUtils.toLocalDateTimeFromMillis(it)
            }

    override suspend fun markSynced() {
        dataStore.markSynced()
    }

    override suspend fun loadChallenges() =
        dataStore.loadChallenges()

    override suspend fun loadStreak() =
        dataStore.loadStreak()

    override suspend fun loadGoal() =
        dataStore.loadGoal()

    override suspend fun saveProgress() {
        dataStore.saveProgress()
    }

    override suspend fun loadHistory() =
        dataStore.loadHistory()

    override suspend fun saveHistory() {
        dataStore.saveHistory()
    }

    /**
     * The result is cold: every collect on it starts a new collection of observeChallengeTimes,
     * and nothing runs until then.
     */
    override fun observeDateTimes(): Flow<LocalDateTime?> =
        DateTimeFlowMapper(dataStore.observeChallengeTimes())

    /**
     * Behaves like a map over upstream: it adds no buffering or context switch, so conversion and
     * emission happen in the caller's coroutine.
     */
    private class DateTimeFlowMapper(
        private val upstream: Flow<Long?>
    ) : Flow<LocalDateTime?> {

        override suspend fun collect(collector: FlowCollector<LocalDateTime?>) {

            // Collects the upstream epoch values, converting each before passing it on
            upstream.collect(EpochToDateTimeCollector(collector))
        }

        private class EpochToDateTimeCollector(
            private val downstream: FlowCollector<LocalDateTime?>
        ) : FlowCollector<Long?> {

            /**
             * Each upstream value yields exactly one downstream emission; a null is forwarded as
             * null, not skipped.
             */
            override suspend fun emit(value: Long?) {

                // Map epoch -> LocalDateTime? and emit to downstream
                val dt = value?.let { DateUtils.toLocalDateTimeFromMillis(it) }
                downstream.emit(dt)
            }
        }
    }
}
