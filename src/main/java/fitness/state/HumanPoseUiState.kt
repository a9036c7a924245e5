package fitness.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import posedetector.models.Limb
import posedetector.models.Size2

/**
 * UI state for the human pose.
 */
data class HumanPoseUiState(
    val limbs: ImmutableList<Limb> = persistentListOf(),
    val imageSize: Size2 = Size2(0, 0)
)
