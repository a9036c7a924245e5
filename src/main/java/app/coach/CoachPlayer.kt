/*
 * Plays coach audio notes during a workout. start() launches three collectors on a supervised
 * main-thread scope. One builds each state's notes into a concurrent map keyed by state id, one
 * turns page lifecycle events into pause, play and stop calls on the player pool, and one plays
 * the notes whose trigger matches each incoming workout state. Triggered playback reads the map
 * entry for the queue's current state, so nothing plays until loading has filled that entry.
 */
package app.coach

import app.coach2.CoachNote
import app.coach2.WorkoutState
import app.coroutines.AppDispatchers
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.account.ProfileFetcher
import app.fitness.Gender
import app.player.PlayerPool
import app.workout.gym.HomeWorkoutStateCallbacks
import app.workout8.LifecycleManager
import app.workout8.WorkoutPageLifecycle
import app.workout8.WorkoutQueue
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class CoachPlayer(
    private val audioPlayer: PlayerPool,
    private val stateManager: WorkoutQueue,
    private val lifecycleManager: LifecycleManager,
    private val stateCallbacks: HomeWorkoutStateCallbacks,
    private val coachNotesGenerator: CoachNotesMapper,
    private val getProfileUseCase: ProfileFetcher,
    private val appCoroutineScope: ScopeProvider,
    private val dispatchers: AppDispatchers,
) {
    /**
     * Concurrent because entries are written on the default dispatcher by the flowOn stage and
     * read on the main dispatcher by playTriggeredNotes.
     */
    private val notesByKey: MutableMap<String, List<CoachNote>> = ConcurrentHashMap()
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other two.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.mainDispatcher)

    // A note may play unless a currently playing note has a higher priority.
    private fun canPlayNote(notes: List<CoachNote>, note: CoachNote): Boolean {
        // Maps each currently playing media item back to its note in this state's list. Items from
        // other lists are dropped, so they never block a note.
        val playingNotes = audioPlayer.getCurrentMediaItems().mapNotNull { item ->
            notes.find { it.sound == item }
        }
        val maxPriorityNote = playingNotes.maxByOrNull { it.priority.rank }
        var canPlay = true
        if (maxPriorityNote != null) {
            val maxPriority = maxPriorityNote.priority
            if (maxPriority != null) {
                Logger.tag("Coach Player")
                    .log("Playing Notes: ${playingNotes.map { it.sound.localConfiguration?.uri }.joinToString()}")
                // If no note from this list is playing, canPlay stays true. Otherwise the new note
                // plays only when the highest-ranked playing note's priority does not exceed its
                // own.
                canPlay = maxPriority <= note.priority
                Logger.tag("Coach Player")
                    .log("Can Play Note: ${note.sound.localConfiguration?.uri} $canPlay")
            }
        }
        return canPlay
    }

    private fun playTriggeredNotes(state: WorkoutState) {
        val currentStateID = stateManager.currentStateFlow.value.id
        // The lookup uses the queue's current state id, not the incoming state; the incoming state
        // is only matched against each note's trigger. A trigger that arrives before that id's
        // notes have loaded is dropped.
        val notes = notesByKey[currentStateID] ?: return
        val noteToPlay = notes.filter { it.trigger == state }
        noteToPlay.forEach { note ->
            if (canPlayNote(notes, note)) {
                Logger.tag("Coach Player").log("Play trigger: $note")
                audioPlayer.playMediaItems(note.sound)
            }
        }
    }

    private fun loadNotes() {
        val value = stateManager.statesFlow
            .filter { it.isNotEmpty() }
            .buffer(1)
            .onEach { states ->
                val gender = getProfileUseCase.getCurrentProfile()?.gender ?: Gender.MALE
                coachNotesGenerator.setGender(gender)
                states.forEach { state ->
                    try {
                        // A re-emitted state overwrites its entry. If mapping a state throws, that
                        // state keeps its old entry, or has none, while the rest of the list still
                        // loads.
                        notesByKey[state.id] = coachNotesGenerator.mapToItems(state)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            .flowOn(dispatchers.defaultDispatcher)

        scope.launch(CoroutineHelpers.exceptionHandler) {
            value.collect()
        }
    }

    /**
     * Logs any uncaught exception from the lifecycle collector.
     */
    private class CoachExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.tag("Coach Player").error(exception)
        }
    }

    private fun observeLifecycle() {
        val job = lifecycleManager.lifecycleStates().onEach { lifecycle ->
            Logger.tag("Coach Player").log("Lifecycle: $lifecycle")
            // Any other lifecycle event is only logged.
            when (lifecycle) {
                is WorkoutPageLifecycle.Pause -> audioPlayer.pauseAll()
                is WorkoutPageLifecycle.Start -> audioPlayer.playAll()
                is WorkoutPageLifecycle.Stop -> audioPlayer.stopAll()
                else -> Unit
            }
        }
        scope.launch(CoachExceptionHandler()) {
            job.collect()
        }
    }

    private fun observeTriggers() {
        val job = stateCallbacks.workoutStates().onEach { state -> playTriggeredNotes(state) }
        scope.launch(CoroutineHelpers.exceptionHandler) {
            job.collect()
        }
    }

    /**
     * The scope is cancelled, so calling start() afterwards launches nothing. Player release runs
     * on the app-wide scope, which this cancel does not affect.
     */
    fun release() {
        scope.cancel()
        notesByKey.clear()
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler) {
            Logger.tag("Save").log("release start")
            audioPlayer.releasePlayers()
            Logger.tag("Save").log("release finished")
        }
    }

    fun start() {
        loadNotes()
        observeLifecycle()
        observeTriggers()
    }
}
