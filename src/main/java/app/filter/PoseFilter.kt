package app.filter

import posedetector.models.HumanPose
import posedetector.models.Joint
import posedetector.models.Point

/**
 * Steadies the detected joints from frame to frame: each joint moves half way from where it was
 * to where it is now detected (a joint missing in either frame is taken as detected).
 */
class PoseFilter(private val weight: Float = 0.5f) {
    private var last: HumanPose? = null

    fun filter(pose: HumanPose, onFiltered: (HumanPose) -> Unit) {
        val previous = last
        val filtered = if (previous == null || previous.joints.size != pose.joints.size) {
            pose
        } else {
            pose.copy(joints = pose.joints.zip(previous.joints) { now, before ->
                Joint(
                    Point(before.x + (now.x - before.x) * weight, before.y + (now.y - before.y) * weight),
                    now.score,
                )
            })
        }
        last = filtered
        onFiltered(filtered)
    }
}
