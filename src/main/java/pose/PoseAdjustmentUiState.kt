/*
 * Immutable UI state for pose adjustment, whose defaults mean no pose found yet.
 */
package pose

import fitness.state.HumanPoseUiState

data class PoseAdjustmentUiState(
    val pose: HumanPoseUiState? = null,
    val isPoseFound: Boolean = false
)
