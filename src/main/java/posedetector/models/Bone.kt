package posedetector.models

/**
 * A bone between two joints, pointing from start to end (away from the trunk).
 */
enum class Bone(val start: JointType, val end: JointType) {
    leftClavicle(JointType.THORAX, JointType.LEFT_SHOULDER),
    rightClavicle(JointType.THORAX, JointType.RIGHT_SHOULDER),
    leftArm(JointType.LEFT_SHOULDER, JointType.LEFT_ELBOW),
    rightArm(JointType.RIGHT_SHOULDER, JointType.RIGHT_ELBOW),
    leftForearm(JointType.LEFT_ELBOW, JointType.LEFT_WRIST),
    rightForearm(JointType.RIGHT_ELBOW, JointType.RIGHT_WRIST),
    leftHip(JointType.LEFT_HIP, JointType.LEFT_KNEE),
    rightHip(JointType.RIGHT_HIP, JointType.RIGHT_KNEE),
    leftLeg(JointType.LEFT_KNEE, JointType.LEFT_ANKLE),
    rightLeg(JointType.RIGHT_KNEE, JointType.RIGHT_ANKLE),
}
