/*
 * Hosts the fitness test flow and owns its close-confirmation dialog and shared audio player.
 * Destination and source are read from SavedStateHandle arguments, with defaults. A back press
 * logs a close and emits through closeDialogManager, and the init collector maps whatever that
 * flow emits into the dialog field of state. The dismiss and continue handlers log the choice and
 * clear that field, and continue also calls callbacks.close(). onCleared shuts down the executor,
 * releases audio in the app scope and clears the component manager.
 */
package coach.zing.fitness.feature.fitnesstest

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.fitnesstest.routes.FitnessTestRoute.FitnessTestDestination
import app.fitnesstest.routes.FitnessTestRoute.FitnessTestSource
import app.fitnesstest2.FitnessTestStateMapper
import app.audio2.FeedbackAudioPlayer
import app.navigation.Navigator
import analytics.base.FitnessTestPreviewPresenter
import feature.fitness.pose.SharedFlowEmitter
import fitness.test.FitnessTestComponentManager
import app.callbacks.DebugCallbacks as FitnessTestCallbacks
import fitness.test.host.FitnessTestHostUiState
import fitness.test.host.FitnessTestEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService

class FitnessTestHostViewModel(
    val navigator: Navigator,
    private val audioPlayer: FeedbackAudioPlayer,
    private val executorService: ExecutorService,
    private val closeDialogManager: SharedFlowEmitter,
    private val mapper: FitnessTestStateMapper,
    private val callbacks: FitnessTestCallbacks,
    private val appCoroutineScope: ScopeProvider,
    private val componentManager: FitnessTestComponentManager,
    private val analytics: FitnessTestPreviewPresenter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing "destination" key falls back to FITNESS_TEST; the value is read once and stays
     * fixed for this ViewModel's life.
     */
    private val destination: FitnessTestDestination =
        savedStateHandle.get<FitnessTestDestination>("destination")
            ?: FitnessTestDestination.FITNESS_TEST

    private val mutableState = MutableStateFlow(
        FitnessTestHostUiState(
            destination = destination,
        ),
    )
    val state = mutableState.asStateFlow()

    /**
     * Like destination, a missing "source" key falls back to a default, here BANNER.
     */
    private val mutableSource = MutableStateFlow(
        savedStateHandle.get<FitnessTestSource>("source")
            ?: FitnessTestSource.BANNER,
    )
    val source = mutableSource.asStateFlow()

    init {
        val dialogEvents = closeDialogManager.flow
            .onEach { action ->
                mutableState.update { it.copy(dialog = mapper.toUiState(action as FitnessTestEvent)) }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) { dialogEvents.collect() }

        analytics.observeScreenChanges(viewModelScope)
        // StateFlow does not re-emit equal values, so this fires once per distinct state that
        // holds a dialog. Going from null to dialog X logs one call, and resetState back to null
        // logs none. Another field changing while X is still shown would log again.
        val dialogOpened = state.filter { it.dialog != null }
            .onEach { analytics.trackCloseDialog() }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) { dialogOpened.collect() }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled when onCleared runs, so the release of the players
        // runs in the app-wide scope.
        executorService.shutdown()
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler) { audioPlayer.releaseAudio() }
        // Runs right after the release is launched, not after it completes, since launch returns
        // at once.
        componentManager.clear()
    }

    private fun resetState() {
        mutableState.update { it.copy(dialog = null) }
    }

    fun onBackPressed() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            analytics.trackClose()
            closeDialogManager.emitEnabled()
        }
    }

    fun onDismissClicked() {
        analytics.trackCloseDialogStay()
        resetState()
    }

    fun dismissDialog() {
        analytics.trackCloseDialogStay()
        resetState()
    }

    /**
     * The dialog is cleared before callbacks.close(), so state holds no open dialog by the time
     * the flow is closed.
     */
    fun onContinueClicked() {
        analytics.trackCloseDialogLeave()
        resetState()
        callbacks.close()
    }

    fun pauseAudio() {
        audioPlayer.pauseAudio()
    }

    fun resumeAudio() {
        audioPlayer.resumeAudio()
    }
}
