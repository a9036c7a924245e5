/*
 * Holds the mute flag for the fitness test toolbar, reads its first value from the audio player
 * when the model is created, and flips it on each toggle while telling both the player and
 * analytics. Exit requests are logged, then emitted through the shared flow emitter inside a
 * coroutine.
 */
package coach.zing.fitness.feature.fitnesstest.toolbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.FeedbackAudioPlayer
import app.coroutines.CoroutineHelpers
import feature.fitness.pose.SharedFlowEmitter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import analytics.base.FitnessTestPreviewPresenter

class FitnessTestToolbarViewModel(
    private val audioPlayer: FeedbackAudioPlayer,
    private val exitDialogManager: SharedFlowEmitter,
    private val analytics: FitnessTestPreviewPresenter
) : ViewModel() {
    /**
     * Holds the result of isAudioMuted() and stays false until the check in init finishes.
     */
    private val _uiState = MutableStateFlow(false)
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            _uiState.emit(audioPlayer.isAudioMuted())
        }
    }

    fun onExitRequested() {
        analytics.trackClose()
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            exitDialogManager.emitEnabled()
        }
    }

    /**
     * True means the audio is muted, so that branch unmutes it. The flag flips only after the
     * player call, so an exception from the player leaves the flag unchanged.
     */
    fun togglePlayback() {
        if (_uiState.value) {
            analytics.trackUnmute()
            audioPlayer.unmuteAudio()
        } else {
            analytics.trackMute()
            audioPlayer.muteAudio()
        }
        _uiState.update { !it }
    }
}
