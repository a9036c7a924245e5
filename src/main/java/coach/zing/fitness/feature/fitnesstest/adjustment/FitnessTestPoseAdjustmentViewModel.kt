/*
 * Runs the pose-adjustment step before the squat test. A pose landmarker is set up, closed and
 * restarted on the executor, and each pose from the dispatcher goes to the adjustment plugin and
 * into the UI state. The plugin's events set poseFound. A debounced watch on poseFound then locks
 * the exit dialog, logs the last pose and navigates to squats once the ready audio ends.
 * startSession and stopSession pair plugin start/stop with landmarker restart/close.
 */
package coach.zing.fitness.feature.fitnesstest.adjustment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.FeedbackAudioPlayer
import app.coroutines.exceptionHandler
import feature.fitness.pose.SharedFlowEmitter
import feature.fitness.pose.toBonePairs
import java.util.concurrent.ExecutorService
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.healthconnect2.AppPermissionChecker
import pose.PoseAdjustmentState
import pose.adjustment.AdjustmentEvent
import pose.adjustment.PoseAdjustmentPlugin
import posedetector.models.HumanPose
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.fitnesstest.routes.FitnessTestPreviewRoute
import app.fitnesstest.routes.SquatsRoute
import app.fitnesstest.PoseAdjustmentTracker
import fitness.state.HumanPoseUiState

class FitnessTestPoseAdjustmentViewModel(
    private val humanPoseObserver: PoseResultDispatcher,
    private val poseLandmarkerManager: PoseLandmarkerManager,
    private val executorService: ExecutorService,
    private val exitDialogManager: SharedFlowEmitter,
    private val audioPlayer: FeedbackAudioPlayer,
    private val navigator: Navigator,
    private val adjustmentPhaseTracker: PoseAdjustmentPlugin,
    private val permissionManager: AppPermissionChecker,
    private val analytics: PoseAdjustmentTracker,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PoseAdjustmentState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Holds the last pose from the listener for the analytics call; while still null, tracking is
     * skipped.
     */
    private var currentPose: HumanPose? = null

    init {
        audioPlayer.playPoseDetectionIntro()

        // Landmarker setup runs on the executor instead of the thread that builds the view model.
        executorService.execute {
            startLandmarker()
        }

        // Assigning the listener replaces any listener set before on this dispatcher.
        humanPoseObserver.listener = { pose ->
            adjustmentPhaseTracker.onPose(pose)
            currentPose = pose
            _uiState.update { it.copy(pose = HumanPoseUiState(pose.toBonePairs().toImmutableList(), pose.imageSize)) }
        }

        val poseDetectionStatus = adjustmentPhaseTracker.updates()
            .onEach { value ->
                val isFinished = value is AdjustmentEvent.FinishedAdjustmentEvent
                // Play calibration complete sound once the adjustment is finished
                if (isFinished) {
                    audioPlayer.playCalibrationComplete()
                }
                // poseFound is true only for a FinishedAdjustmentEvent; any other event sets it
                // back to false.
                _uiState.update { it.copy(poseFound = isFinished) }
            }
        viewModelScope.launch(exceptionHandler) {
            // The empty collect only keeps the onEach side effects running for as long as the view
            // model's scope lives.
            poseDetectionStatus.collect { }
        }

        val stablePoseFound = uiStateFlow.map { it.poseFound }
            .distinctUntilChanged()
            .debounce(1000)
        viewModelScope.launch(exceptionHandler) {
            stablePoseFound.collect { poseFound ->
                if (poseFound) {
                    exitDialogManager.setEnabled(false)
                    currentPose?.let {
                        analytics.trackPoseAdjustment(it)
                    }
                    // Navigation runs in the audio completion callback, so it waits for the ready
                    // clip to finish.
                    audioPlayer.playPoseDetectionReady {
                        navigator.navigate(SquatsRoute) // Navigate only when pose remains stable
                    }
                }
            }
        }
    }

    private fun startLandmarker() {
        poseLandmarkerManager.setupLandmarker()
    }

    private fun closeLandmarker() {
        poseLandmarkerManager.close()
    }

    private fun restartLandmarkerIfActive() {
        // The landmarker is set up again only when the manager reports it closed, so a running one
        // is not set up twice.
        if (poseLandmarkerManager.isClosed()) {
            startLandmarker()
        }
    }

    private fun checkPermission() {
        if (!permissionManager.hasCameraPermission()) {
            // Without camera permission this leaves for the preview route, but startSession still
            // goes on to log and start tracking.
            navigator.navigate(FitnessTestPreviewRoute)
        }
    }

    fun stopSession() {
        executorService.execute {
            closeLandmarker()
        }
        adjustmentPhaseTracker.stop()

        audioPlayer.reset()
    }

    fun startSession() {
        checkPermission()
        analytics.logScreenView()
        executorService.execute {
            restartLandmarkerIfActive()
        }
        adjustmentPhaseTracker.start()
    }
}
