package app.workout8

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The workout pages' lifecycle: the player's host dispatches each page's events (start, play,
 * pause, stop, exit) and the pages, the coach player and the host itself observe them. The last
 * event is replayed to a late observer; clear() forgets it when the workout closes.
 */
class LifecycleManager {

    private val events = MutableSharedFlow<WorkoutPageLifecycle>(
        replay = 1,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val lifecycleState: Flow<WorkoutPageLifecycle> = events.asSharedFlow()

    val stateFlow: Flow<WorkoutPageLifecycle> = events.asSharedFlow()

    fun lifecycleStates(): Flow<WorkoutPageLifecycle> = events.asSharedFlow()

    fun lifecycleEvents(): Flow<WorkoutPageLifecycle?> = events.asSharedFlow()

    fun dispatch(event: WorkoutPageLifecycle) {
        events.tryEmit(event)
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun clear() {
        events.resetReplayCache()
    }
}
