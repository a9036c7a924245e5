/*
 * Turns rotation-sensor angles into calibration UI state, and uses that state to drive audio cues,
 * completion and navigation. Each angle reading goes through the use case and the formatter and is
 * written into one MutableStateFlow. Two coroutines started in init watch that flow. One plays
 * push or pull cues once the above/below side has held for a second. The other plays a correct cue
 * and, once the angle has stayed correct for a second, marks the state completed, records the
 * duration and navigates on. The shared completed flag stops further cues and any repeat of
 * completion.
 */
package coach.zing.fitness.feature.fitnesstest.calibration

import analytics.base.FitnessTestPreviewPresenter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.audio2.FeedbackAudioPlayer
import app.coroutines.CoroutineHelpers
import app.fitness.calibration.AngleCalibrationMessageFormatter
import app.fitness.calibration.FitnessTestAngleCalibrationUiState
import app.fitness.calibration.usecase.AngleCalibrationUseCase
import app.fitnesstest.routes.FitnessTestContinueRoute
import app.fitnesstest.routes.FitnessTestNextRoute
import app.navigation.Navigator
import app.orientation.AngleAdjustmentTimer
import app.orientation.RotationSensorListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestAngleCalibrationViewModel(
    private val angleCalibrationUseCase: AngleCalibrationUseCase,
    private val audioPlayer: FeedbackAudioPlayer,
    private val mapper: AngleCalibrationMessageFormatter,
    private val navigator: Navigator,
    private val rotationManager: RotationSensorListener,
    private val analytics: AngleAdjustmentTimer,
    private val fitnessTestAnalytics: FitnessTestPreviewPresenter,
) : ViewModel() {

    /**
     * Written by the sensor callback and by completion; uiState exposes it read-only, and the
     * inner flow classes read its current value directly.
     */
    private val calibrationState = MutableStateFlow(FitnessTestAngleCalibrationUiState())
    val uiState = calibrationState.asStateFlow()

    init {
        // The listener is registered here, but start is called only from onAdjustmentClicked, and
        // stop from onPauseClicked and onCleared.
        rotationManager.setAngleListener { angle ->
            val calibration = angleCalibrationUseCase.calculate(angle)
            // update copies the existing state, so a reading that arrives after completion changes
            // the angle and caption but keeps isCompleted true.
            calibrationState.update {
                it.copy(
                    angle = calibration.angle,
                    angleIsCorrect = calibration.isCorrect,
                    isAngleAbove = calibration.isAbove,
                    caption = mapper.describeAngle(
                        angleIsCorrect = calibration.isCorrect,
                        isAngleAbove = calibration.isAbove,
                    ),
                )
            }
        }
        observeCalibrationCompletion()
        observeStableReadings()
    }

    private fun observeStableReadings() {
        // Only flips of the above/below side pass distinctUntilChanged, and debounce lets a side
        // through only after it has held for 1000 ms. Above at 0 ms, then below at 400 ms with no
        // further flip, yields one below value at 1400 ms. The state's value at first collection
        // counts as a reading too.
        val readings = StableReadingFlow(
            CalibratedFlow(calibrationState)
                .distinctUntilChanged()
                .debounce(1_000),
        )
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            readings.collect { isAngleAbove ->
                if (isAngleAbove) {
                    audioPlayer.playCalibrationPush()
                } else {
                    audioPlayer.playCalibrationPull()
                }
            }
        }
    }

    private fun observeCalibrationCompletion() {
        // onEach sits before debounce, so the correct cue plays on every flip to correct, even a
        // brief one. Completion waits for correct to hold for 1000 ms: correct at 0, off at 500
        // and correct again at 800 plays two cues and completes at 1800.
        val readiness = ReadyStateFlow(calibrationState)
            .distinctUntilChanged()
            .onEach { isReady ->
                if (isReady) {
                    audioPlayer.playAngleCorrect()
                }
            }
            .debounce(1_000)
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            readiness.collect { isReady ->
                if (isReady) {
                    // Setting isCompleted emits a new state, which makes ReadyStateFlow emit false
                    // and StableReadingFlow drop values, so this block runs once.
                    calibrationState.update {
                        it.copy(isCompleted = true)
                    }
                    analytics.trackDuration()
                    // Navigation waits for the done cue's callback instead of happening right
                    // away.
                    audioPlayer.playCalibrationDone {
                        navigator.navigate(FitnessTestNextRoute)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the sensor when the view model is cleared; viewModelScope cancels the two
        // collectors.
        rotationManager.stop()
    }

    fun onContinueClicked() {
        // Audio is reset before navigation; this path bypasses completion and its duration
        // tracking.
        audioPlayer.reset()
        navigator.navigate(FitnessTestContinueRoute)
        analytics.logButtonTap(ButtonAction.INFO)
    }

    fun onPauseClicked() {
        rotationManager.stop()
    }

    fun onAdjustmentClicked() {
        rotationManager.start()
        fitnessTestAnalytics.setScreenName(AnalyticsScreen.FITNESS_TEST_ANGLE_ADJUSTMENT)
        analytics.logScreenView()
    }

    private inner class CalibratedFlow(
        private val source: Flow<FitnessTestAngleCalibrationUiState>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(CalibratedCollector(collector))
        }

        private inner class CalibratedCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<FitnessTestAngleCalibrationUiState> {
            override suspend fun emit(value: FitnessTestAngleCalibrationUiState) {
                // Emits isAngleAbove from calibrationState's current value rather than from the
                // emitted item.
                downstream.emit(calibrationState.value.isAngleAbove)
            }
        }
    }

    private inner class ReadyStateFlow(
        private val source: Flow<FitnessTestAngleCalibrationUiState>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ReadyStateCollector(collector))
        }

        private inner class ReadyStateCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<FitnessTestAngleCalibrationUiState> {
            override suspend fun emit(value: FitnessTestAngleCalibrationUiState) {
                // True only while the angle is correct and calibration has not yet completed, both
                // read from the enclosing state.
                downstream.emit(calibrationState.value.angleIsCorrect && !uiState.value.isCompleted)
            }
        }
    }

    // Drops readings once the calibration has been completed.
    private inner class StableReadingFlow(
        private val upstream: Flow<Boolean>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(StableReadingCollector(collector))
        }

        private inner class StableReadingCollector(
            private val downstream: FlowCollector<Boolean>,
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // Checked at emit time, after debounce, so a side change that settled before
                // completion but arrives after it is still dropped.
                if (!uiState.value.isCompleted) {
                    downstream.emit(value)
                }
            }
        }
    }
}
