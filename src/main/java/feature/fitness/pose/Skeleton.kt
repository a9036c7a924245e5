/*
 * Turns a detected pose into limbs for drawing a skeleton, with joints scaled to the pose's image
 * size.
 */
package feature.fitness.pose

import posedetector.models.HumanPose
import posedetector.models.JointType
import posedetector.models.Limb
import posedetector.models.getJoint

/**
 * The twelve pairs form a closed torso (both hips, both shoulders, both hip-to-shoulder sides),
 * with two legs and two arms attached.
 */
private val bonePairs: List<Pair<JointType, JointType>> = listOf(
    JointType.RIGHT_ANKLE to JointType.RIGHT_KNEE,
    JointType.RIGHT_KNEE to JointType.RIGHT_HIP,
    JointType.RIGHT_HIP to JointType.LEFT_HIP,
    JointType.LEFT_HIP to JointType.LEFT_KNEE,
    JointType.LEFT_KNEE to JointType.LEFT_ANKLE,
    JointType.LEFT_HIP to JointType.LEFT_SHOULDER,
    JointType.LEFT_SHOULDER to JointType.LEFT_ELBOW,
    JointType.LEFT_ELBOW to JointType.LEFT_WRIST,
    JointType.LEFT_SHOULDER to JointType.RIGHT_SHOULDER,
    JointType.RIGHT_SHOULDER to JointType.RIGHT_ELBOW,
    JointType.RIGHT_ELBOW to JointType.RIGHT_WRIST,
    JointType.RIGHT_HIP to JointType.RIGHT_SHOULDER,
)

/**
 * A bone is dropped when either of its joints is missing, so a partial pose yields fewer limbs,
 * kept in list order.
 */
internal fun HumanPose.toBonePairs(): List<Limb> = bonePairs.mapNotNull { (bp1, bp2) ->
    val bodyPoint1 = (getJoint(bp1))?.scaleToSize(
        imageSize.width,
        imageSize.height,
    ) ?: return@mapNotNull null
    val bodyPoint2 = (getJoint(bp2))?.scaleToSize(
        imageSize.width,
        imageSize.height,
    ) ?: return@mapNotNull null
    Limb(bodyPoint1, bodyPoint2)
}
