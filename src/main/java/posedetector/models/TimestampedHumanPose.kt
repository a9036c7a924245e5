package posedetector.models

import Rk.b_2

/**
 * As a data class, equality and copy cover both the pose and the timestamp.
 */
data class TimestampedHumanPose(
    val pose: HumanPose,
    val timestamp: b_2
)
