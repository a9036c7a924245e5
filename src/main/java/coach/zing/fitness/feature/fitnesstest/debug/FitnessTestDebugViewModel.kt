/*
 * Starts pose landmark detection for a debug screen and turns each pose result into a UI state
 * made of bone pairs and the image size. Setting up, closing and re-setting up the landmarker are
 * handed to the executor, so callers return at once and that work runs later. Pose results arrive
 * through the dispatcher listener registered at construction, which replaces the whole state each
 * time.
 */
package coach.zing.fitness.feature.fitnesstest.debug

import androidx.lifecycle.ViewModel
import app.callbacks.DebugCallbacks
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import feature.fitness.pose.toBonePairs
import fitness.state.HumanPoseUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ExecutorService

class FitnessTestDebugViewModel(
    private val humanPoseObserver: PoseResultDispatcher,
    private val poseLandmarkerManager: PoseLandmarkerManager,
    private val executorService: ExecutorService,
    private val callbacks : DebugCallbacks
) : ViewModel() {


    /**
     * Starts as a default state until the first pose result arrives, and is replaced whole on each
     * result, never changed in place.
     */
    private val mutableUiState = MutableStateFlow(HumanPoseUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        // Setup is queued here rather than run inline, so building the view model does not wait
        // for the landmarker.
        executorService.execute {
            poseLandmarkerManager.setupLandmarker()
        }
        // Builds a fresh state from each result; the state flow value is set from whatever thread
        // the dispatcher calls back on.
        humanPoseObserver.listener = { detectedPoses ->
            mutableUiState.value = HumanPoseUiState(
                limbs = detectedPoses.toBonePairs().toImmutableList(),
                imageSize = detectedPoses.imageSize
            )
        }
    }

    /**
     * Returns before the landmarker is closed, since closing runs later on the executor.
     */
    fun stopDetectionAsync() {
        executorService.execute {
            poseLandmarkerManager.close()
        }
    }

    fun restartDetectionAsync() {
        executorService.execute {
            // Sets the landmarker up again only after it was closed
            if (poseLandmarkerManager.isClosed()) {
                poseLandmarkerManager.setupLandmarker()
            }
        }
    }

    fun navigateBack() {
        callbacks.navigateBack()
    }
}
