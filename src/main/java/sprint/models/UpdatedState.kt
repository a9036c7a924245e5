/*
 * Closed set of update events, each a NamedItem with a fixed snake-case name and enabled flag,
 * carrying one value.
 */
package sprint.models

import posedetector.models.HumanPose
import posedetector.models.NamedItem

sealed class UpdatedState(name: String, enabled: Boolean) : NamedItem(name, enabled) {
    /**
     * The only subtype that passes true for enabled; as a data class, its equality compares the
     * pose.
     */
    data class UpdatedPackedHumanPose(val pose: HumanPose) :
        UpdatedState("updated_packed_human_pose", true)

    class UpdatedStateResult(val stateResult: SprintPhaseStateResult) :
        UpdatedState("updated_state_result", false)

    class UpdatedSpeed(val speed: Float) : UpdatedState("updated_speed", false)
    class UpdatedDistance(val distance: Float) : UpdatedState("updated_distance", false)
    class UpdatedStepsCount(val stepsCount: Int) : UpdatedState("updated_steps_count", false)
}
