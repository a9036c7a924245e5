package app.reps

import posedetector.models.HumanPose
import posedetector.models.getScaledJoint
import posedetector.models.JointType

// What the squat counter reads from a pose, in image fractions.

/** The hips and the legs are seen. */
internal fun HumanPose.isTracked(): Boolean = isLowerBodyVisible()

/** A pose whose height can stand for the user's standing height (hips and legs seen). */
internal fun HumanPose.canBeMax(): Boolean = isLowerBodyVisible()

internal fun HumanPose.legAngle(): Float? = hipAngle

/** How high the pelvis is above the ankles; it drops as the user squats. */
internal fun HumanPose.height(): Double = -hipHeight.toDouble()

/** The distance between the hips. */
internal fun HumanPose.width(): Double {
    val left = getScaledJoint(JointType.LEFT_HIP) ?: return 0.0
    val right = getScaledJoint(JointType.RIGHT_HIP) ?: return 0.0
    return kotlin.math.abs(left.x - right.x).toDouble()
}
