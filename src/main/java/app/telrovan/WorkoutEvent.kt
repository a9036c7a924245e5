package app.telrovan

import app.telrovan.TelroVanRepState.SquatState
import phase.result.TelroVanResult
import posedetector.models.HumanPose
import posedetector.models.NamedItem

sealed class WorkoutEvent(name: String, enabled: Boolean) : NamedItem(name, enabled) {

    //raised when a rep starts, carries the rep index
    data class StartedRep(val repIdx: Int) : WorkoutEvent("started_rep", false)

    //raised when the max pose updates during a rep
    data class UpdatedMaxPose(val pose: HumanPose) :
        WorkoutEvent("updated_max_pose", true)

    //raised when the packed pose updates
    data class UpdatedPackedHumanPose(val pose: HumanPose) :
        WorkoutEvent("updated_packed_human_pose", true)

    //raised when the leg angle updates
    data class UpdatedLegAngle(val legAngle: Double) :
        WorkoutEvent("updated_leg_angle", true)

    //raised when the squat position updates
    data class UpdatedSquatPosition(val position: Double) :
        WorkoutEvent("updated_squat_position", false)

    //raised when the squat state updates
    data class UpdatedSquatState(val state: SquatState) :
        WorkoutEvent("updated_squat_state", false)

    //raised when the "pose can be max" flag updates
    data class UpdatedPoseCanBeMax(val canBeMax: Boolean) :
        WorkoutEvent("updated_pose_can_be_max", true)

    data class UpdatedPhaseResult(val result: TelroVanResult) :
        WorkoutEvent("updated_phase_result", true)

    //raised when the current rep is finished, carries the final rep result
    data class FinishedRep(val repResult: TelroVanRepResult) :
        WorkoutEvent("finished_rep", false)

}
