/*
 * Runs a timed body-scan capture sequence. A MutableStateFlow of QuadeVioCameraState holds the
 * current step and timer, and uiState maps each state through CameraStateMapper for the view.
 * startStepper moves forward one step at a time, and it is called again by the end of a countdown,
 * a one-second delay after each shot, the voiceover finishing, or a retry. A collector in init
 * passes each distinct step change to the voiceover player.
 */
package coach.zing.fitness.feature.body.scan.camera

import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.events.UserScanningFinished
import analytics.events.UserScanningStartEvent
import app.analytics.model.AnalyticsScreen
import app.quadevio.QuadeVioView
import app.quadevio.camera.QuadeVioCameraUiState
import app.rallavan.QuadeVioProfile
import app.coroutines.exceptionHandler
import app.coroutines.RepeatingTask
import app.navigation.Navigator
import coach.zing.fitness.domain.bodyscan.SavePhotoUseCase
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class QuadeVioCameraViewModel(
  private val savePhotoUseCase: SavePhotoUseCase,
  private val voiceover: ScanGuidancePlayer,
  private val mapper: CameraStateMapper,
  private val navigator: Navigator,
) : QuadeVioBaseViewModel() {
  private val countdown = RepeatingTask()

  private val state = MutableStateFlow(QuadeVioCameraState())

  val uiState: Flow<QuadeVioCameraUiState> = state.map { mapper.mapToViewState(it) }

  init {
    // Steps with no countdown or delay, such as TURN_LEFT or SIDE_SELECTED, move on only when this
    // callback fires or when a retry method is called.
    voiceover.setOnFinished { startStepper() }

    viewModelScope.launch(exceptionHandler) {
      // distinctUntilChanged stops timer ticks, which change only timerValue, from replaying step
      // guidance.
      state
        .map { it.currentStep }
        .distinctUntilChanged()
        .onEach { voiceover.onStepChanged(it) }
        .collect()
    }
  }

  override fun onFirstVisible() {
    super.onFirstVisible()
    analytics.dispatch(UserScanningStartEvent())
  }

  override fun onVisible() {
    super.onVisible()
    countdown.resume(viewModelScope)
    voiceover.release()
  }

  override val step = AnalyticsScreen.BODY_COMPOSITION_SCANNING

  private suspend fun runDelayed() {
    delay(1000)
    startStepper()
  }

  private fun startStepper() = viewModelScope.launch(exceptionHandler) {
    // From COMPLETE, next() would return COMPLETE again, so this branch restarts the scan instead.
    if (state.value.currentStep == QuadeVioCameraState.Step.COMPLETE)
      restartScan()
    else {
      state.update { it.copy(currentStep = it.currentStep.next()) }

      // This reads the step that update just wrote. For example, FRONT_SELECTED advances to
      // FRONT_SHOT, and runDelayed then waits 1000 ms and advances to TURN_LEFT.
      when (state.value.currentStep) {
        QuadeVioCameraState.Step.FRONT_GET_READY -> resetTimer()
        QuadeVioCameraState.Step.FRONT_GET_READY_TIMER -> startCountdown(10)
        QuadeVioCameraState.Step.SIDE_GET_READY -> startCountdown(10)
        QuadeVioCameraState.Step.FRONT_SHOT -> runDelayed()
        QuadeVioCameraState.Step.SIDE_SHOT -> runDelayed()
        else -> Unit
      }
    }
  }

  private fun resetTimer() {
    state.update { it.copy(timerValue = 10) }
  }

  private fun startCountdown(seconds: Int) {
    // Cancelling first keeps an earlier countdown from firing the new callbacks.
    countdown.cancel()
    countdown.action = { counter ->
      state.update { it.copy(timerValue = counter) }
      if (counter != seconds) voiceover.playCountdown()
    }
    countdown.onFinished = { startStepper() }
    countdown.start(viewModelScope, seconds)
  }

  private fun restartScan() {
    analytics.dispatch(UserScanningFinished())
    navigator.navigate(QuadeVioProfile(QuadeVioProfile.ImageSource.CAMERA))
    // The reset matches what resetTimer sets: FRONT_GET_READY with a timer of 10.
    state.update { QuadeVioCameraState(currentStep = QuadeVioCameraState.Step.FRONT_GET_READY, timerValue = 10) }
  }

  override fun onBackClicked() {
    navigator.back()
  }

  fun retryStep() {
    startStepper()
  }

  fun retryCapture() {
    startStepper()
  }

  fun savePhoto(uri: Uri) {
    // A photo saved while the step is FRONT_SHOT is stored as FRONT, and every other step is
    // stored as SIDE.
    savePhotoUseCase(
      if (state.value.currentStep == QuadeVioCameraState.Step.FRONT_SHOT)
        QuadeVioView.FRONT else QuadeVioView.SIDE, uri
    )
  }

  fun stopScanning() {
    // Pausing instead of cancelling lets onVisible resume the countdown.
    countdown.pause()
    voiceover.stop()
  }

  override fun onCleared() {
    voiceover.launchPlayback()
    super.onCleared()
  }
}
