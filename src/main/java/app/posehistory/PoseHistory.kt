package app.posehistory

import posedetector.models.HumanPose

/**
 * Keeps the latest poses a tracker received (at most [capacity]) and runs the tracker's action
 * for each.
 */
class PoseHistory(private val capacity: Int = 30) {
    private val poses = ArrayDeque<HumanPose>()

    val latest: HumanPose? get() = poses.lastOrNull()

    fun <T> process(pose: HumanPose, action: () -> T): T {
        poses.addLast(pose)
        while (poses.size > capacity) poses.removeFirst()
        return action()
    }
}
