package pose

import fitness.state.HumanPoseUiState

/** The pose adjustment screen: the skeleton last seen (none before the first pose) and whether the whole body has stayed in frame long enough. */
data class PoseAdjustmentState(
    val pose: HumanPoseUiState? = null,
    val poseFound: Boolean = false,
)
