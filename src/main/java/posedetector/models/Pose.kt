/*
 * Extends HumanPose with joint lookup, confidence checks and geometry. Lookups use the joint
 * type's index into the pose's joint list and give null when the index is out of range. Scaled
 * variants divide coordinates by the image size. Visibility compares a joint's clamped score with
 * the pose's confidence unless a threshold is passed, and computeBoundingBox uses these checks to
 * place a center and pick a covering scale.
 */
package posedetector.models

import sprint.models.PoseTransformValue
import kotlin.math.absoluteValue

/**
 * Returns the point of whichever of the two joints is confident; if both are, the one with the larger y.
 */
fun HumanPose.getBestJointPoint(type1: JointType, type2: JointType) = pickBetterJointPoint(type1, type2)

/**
 * Returns the average point of the two joints if both are confident, otherwise the point of the confident one.
 */
fun HumanPose.getAveragedJointPoint(type1: JointType, type2: JointType, scaled: Boolean) = this.averageJointPoints(type1, type2, scaled)

fun HumanPose.getJoint(joint: JointType): Joint? = joints.getOrNull(joint.index)

fun List<Joint>.getJoint(joint: JointType): Joint? = this.getOrNull(joint.index)

/**
 * Picks between the scaled joints by confidence; when both are confident, the one with the larger y wins.
 */
private fun HumanPose.pickBetterJointPoint(type1: JointType, type2: JointType): Point? {
    // If either joint is missing, the result is null even when the other joint is confident.
    val jointPoint1 = this.getScaledJoint(type1) ?: return null
    val jointPoint2 = this.getScaledJoint(type2) ?: return null
    val point: Point? = if(this.isJointConfident(jointPoint1) && this.isJointConfident(jointPoint2)){
        // The comparison is strict, so on equal y the second joint wins.
        if(jointPoint1.y > jointPoint2.y)
            jointPoint1.point
        else jointPoint2.point
    }else if(this.isJointConfident(jointPoint1)){
        jointPoint1.point
    } else if(this.isJointConfident(jointPoint2)){
        jointPoint2.point
    } else{
        null
    }

    return point
}

/**
 * For example, a joint at (320, 240) in a 640 by 480 image becomes (0.5, 0.5).
 */
fun HumanPose.getScaledJoint(joint: JointType): Joint? {
    return joints.scaleJoint(joint, imageSize)
}

fun List<Joint>.scaleJoint(joint: JointType, size: Size): Joint? {
    return getJoint(joint)?.scaleToSize(size.width, size.height)
}

private fun HumanPose.averageJointPoints(type1: JointType, type2: JointType, useScaled: Boolean): Point? {
    val joint1 = if(useScaled) getScaledJoint(type1) else getJoint(type1)
    val joint2 = if(useScaled) getScaledJoint(type2) else getJoint(type2)
    // isJointConfident is false for null, so the requireNotNull calls below cannot throw. For
    // example, (0.2, 0.4) and (0.6, 0.8) average to (0.4, 0.6).
    val point: Point? = if(isJointConfident(joint1) && isJointConfident(joint2)){
        val first = requireNotNull(joint1)
        val second = requireNotNull(joint2)
        Point((first.x + second.x) / 2f, (first.y + second.y) / 2f)
    }else if(isJointConfident(joint1)){
        joint1?.point
    }else if(isJointConfident(joint2)){
        joint2?.point
    }else{
        null
    }
    return point
}

/**
 * Computes a center between the hips and the thorax and a scale large enough to cover every confident joint.
 */
fun HumanPose.computeBoundingBox(): PoseTransformValue {
    val hipCenter = Point(0f, 0f)
    // With both hips visible, the center is the mean of both hips plus the pelvis if it exists,
    // whatever the pelvis score. Otherwise the pelvis alone must exist or requireNotNull throws.
    // All coordinates are unscaled.
    if(isJointVisible(JointType.RIGHT_HIP) && isJointVisible(JointType.LEFT_HIP)) {
        hipCenter.x = listOfNotNull(getJoint(JointType.RIGHT_HIP)?.x, getJoint(JointType.LEFT_HIP)?.x, getJoint(JointType.PELVIS)?.x).average().toFloat()
        hipCenter.y = listOfNotNull(getJoint(JointType.RIGHT_HIP)?.y, getJoint(JointType.LEFT_HIP)?.y, getJoint(JointType.PELVIS)?.y).average().toFloat()
    }else{
        hipCenter.x = requireNotNull(getJoint(JointType.PELVIS)?.x)
        hipCenter.y = requireNotNull(getJoint(JointType.PELVIS)?.y)
    }
    // The center lies one fifth of the way from the hip center toward the thorax. For example, hip
    // y 100 and thorax y 50 give (400 + 50) / 5 = 90.
    val centerX = (4 * hipCenter.x + requireNotNull(getJoint(JointType.THORAX)?.x))/5f
    val centerY = (4 * hipCenter.y + requireNotNull(getJoint(JointType.THORAX)?.y))/5f

    // Distance from the hip center to the thorax
    val sc = Limb(Joint(hipCenter, confidence), requireNotNull(getJoint(JointType.THORAX))).length

    var scale = sc * 2.4f
    val rightShoulder = JointType.RIGHT_SHOULDER
    val leftShoulder = JointType.LEFT_SHOULDER
    // Shoulder width is used when both shoulders are visible, and hip width otherwise. A torso
    // under 0.7 widths sets scale to 2.5 widths, and a torso under 1 width sets it to 2.4 widths.
    // For example, torso 30 and width 50 give 30 < 35, so scale is 125.
    if(isJointVisible(leftShoulder) && isJointVisible(rightShoulder)){
        val shoulderDistance = Limb(requireNotNull(getJoint(leftShoulder)), requireNotNull(getJoint(rightShoulder))).length
        if(sc < 0.7*shoulderDistance)
            scale = shoulderDistance * 2.5f
        else if(sc < shoulderDistance * 1.0)
            scale = shoulderDistance * 2.4f
    } else if(isJointVisible(JointType.LEFT_HIP) && isJointVisible(JointType.RIGHT_HIP)){
        val hipDistance = Limb(requireNotNull(getJoint(JointType.LEFT_HIP)), requireNotNull(getJoint(JointType.RIGHT_HIP))).length
        if(sc < 0.7*hipDistance)
            scale = hipDistance * 2.5f
        else if(sc < hipDistance * 1.0)
            scale = hipDistance * 2.4f
    }

    val joints = joints
    // Each confident joint farther from the center than the current scale raises scale to that
    // distance.
    for(limb in joints){
        if(!isJointConfident(limb)){
            continue
        }
        val newLimb = Limb(Joint(Point(centerX, centerY), confidence), limb)
        if(newLimb.length > scale)
            scale = newLimb.length
    }

    // The negated test also catches NaN. A zero or NaN scale falls back to a quarter of width plus
    // height, so 640 by 480 gives 280.
    if(!(scale.absoluteValue > 0.0001)){
        scale = (imageSize.height + imageSize.width) / 4f
    }

    return PoseTransformValue(Point(centerX, centerY), scale)
}


@Suppress("UNUSED")
fun HumanPose.isFullBodyVisible(): Boolean {
    return areJointsVisible(
        arrayOf(
            JointType.LEFT_ANKLE,
            JointType.RIGHT_ANKLE,
            JointType.LEFT_KNEE,
            JointType.RIGHT_KNEE,
            JointType.LEFT_HIP,
            JointType.RIGHT_HIP,
            JointType.PELVIS,
            JointType.THORAX,
            JointType.LEFT_SHOULDER,
            JointType.RIGHT_SHOULDER,
            JointType.UPPER_NECK,
            JointType.HEAD_TOP
        )
    )
}

fun HumanPose.isJointVisible(joint: JointType, threshold: Float = confidence): Boolean =
    isJointConfident(getJoint(joint), threshold)

/**
 * The comparison is >=, so a threshold of 0 accepts any non-null joint.
 */
fun HumanPose.isJointConfident(joint: Joint?, threshold: Float = confidence) =
    joint != null && joint.clampedScore >= threshold

@Suppress("UNUSED")
fun HumanPose.areJointsVisible(joints: Array<JointType>, threshold: Float = confidence): Boolean {
    // Returns false at the first hidden joint, and an empty array gives true.
    joints.forEach {
        if (!isJointVisible(it, threshold))
            return false
    }
    return true
}

fun HumanPose.isHumanLimbVisible(limb: Bone): Boolean {
    return isJointVisible(limb.start) && isJointVisible(limb.end)
}

/**
 * Tests the joints stored in the limb instead of looking them up in this pose.
 */
fun HumanPose.isLimbVisible(limb: Limb): Boolean {
    return isJointConfident(limb.from) && isJointConfident(limb.to)
}
fun HumanPose.areHumanLimbsVisible(vararg limbs: Bone): Boolean {
    limbs.forEach {
        if (!isHumanLimbVisible(it))
            return false
    }
    return true
}

/**
 * The limb is built from raw, unscaled joint coordinates.
 */
fun HumanPose.toLimb(humanLimb: Bone): Limb {
    return createLimb(humanLimb, joints)
}
