/*
 * Exposes a flow of attempt counts that clamps each value from the repository's epoch-millis
 * stream to 0..4 and then re-emits it.
 */
package app.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.ChallengeRepository

class AttemptFlowProvider(
    private val repository: ChallengeRepository
) {
    fun observeAttempts() = object : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            // Each collect call starts a fresh upstream collection, because observeEpochMillis is
            // invoked inside collect.
            repository.observeEpochMillis().collect { count ->
                // Clamp the value to the range 0..4 before emitting
                collector.emit(count.coerceIn(0, 4))
            }
        }
    }
}
