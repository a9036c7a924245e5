/*
 * Stores one detected pose's joints, image size and confidence, and derives points, measurements
 * and posture checks from them. Knee, ankle and wrist points come from getAveragedJointPoint, and
 * the Required variants feed isSquatting and isLowerBodyVisible. hipAngle also feeds isSquatting.
 * Each derived property recomputes from joints on every read.
 */
package posedetector.models

import kotlinx.serialization.Serializable

@Serializable
data class HumanPose(
    val joints: List<Joint>,
    val imageSize: Size2,
    var confidence: Float
) {
    companion object

    /**
     * Counts the joints that pass isJointConfident, so an empty list gives 0.
     */
    fun countVisibleJoints(): Int {
        return this.joints.count { isJointConfident(it) }
    }

    fun isSquatting() : Boolean {
        // Squatting needs all three: a hip angle under 8, a knee-ankle gap over 0.1 and a
        // pelvis-knee gap over 0.1.
        if (isJointVisible(JointType.PELVIS) && this.ankleRequired != null && this.kneeRequired != null) {

            val pelvis = this.getScaledJoint(JointType.PELVIS)
            // A missing hip angle counts as not bent
            val hipOnAir: Boolean = (this.hipAngle ?: 10f) < 8f
            // The getters recompute on this second read, so these elvis returns still guard
            // against null.
            val requiredKnee = this.kneeRequired ?: return false
            val requiredAnkle = this.ankleRequired ?: return false
            if (pelvis == null) return false
            // Absolute gaps ignore which point has the larger y; knee 0.5 and ankle 0.65 give
            // 0.15, which passes.
            val kneeHigherThanAnkle: Boolean = kotlin.math.abs(requiredKnee.y - requiredAnkle.y) > 0.1f
            val hipHigherThanKnee: Boolean = kotlin.math.abs(pelvis.y - requiredKnee.y) > 0.1f
            return hipOnAir && kneeHigherThanAnkle && hipHigherThanKnee
        }
        return false
    }

    fun isLowerBodyVisible(): Boolean {
        return this.kneeRequired != null && this.ankleRequired != null && isJointVisible(JointType.PELVIS)
    }

    fun isThoraxVisible(): Boolean {
        return this.isJointVisible(JointType.THORAX, 0.1f)
    }

    fun getShoulderWidth(): Float? {
        val leftShoulder = this.getJoint(JointType.LEFT_SHOULDER)
        val rightShoulder = this.getJoint(JointType.RIGHT_SHOULDER)
        val thorax = this.getJoint(JointType.THORAX)
        // Sums both clavicle lengths when the thorax is confident, else measures straight from
        // shoulder to shoulder; the result is null unless both shoulders are confident.
        return if (isJointConfident(leftShoulder) && isJointConfident(rightShoulder)) {
            if (isJointConfident(thorax)) {
                toLimb(Bone.leftClavicle).length + toLimb(Bone.rightClavicle).length
            } else {
                Limb(requireNotNull(leftShoulder), requireNotNull(rightShoulder)).length
            }
        } else {
            null
        }
    }


    val ankle: Point? get() = this.getAveragedJointPoint(JointType.LEFT_ANKLE, JointType.RIGHT_ANKLE, false)

    val ankleRequired: Point? get() = this.getAveragedJointPoint(JointType.LEFT_ANKLE, JointType.RIGHT_ANKLE, true)

    val wrist: Point? get() = this.getAveragedJointPoint(JointType.LEFT_WRIST, JointType.RIGHT_WRIST, false)

    val highestWrist: Point? get() {
            val leftWrist = this.getJoint(JointType.LEFT_WRIST)
            val rightWrist = this.getJoint(JointType.RIGHT_WRIST)
            // Returns the confident wrist with the larger y, or the only confident one.
            return if (isJointConfident(leftWrist) && isJointConfident(rightWrist)) {
                requireNotNull(leftWrist)
                requireNotNull(rightWrist)
                if (rightWrist.point.y > leftWrist.point.y) rightWrist.point
                else leftWrist.point
            } else if (isJointConfident(leftWrist)) {
                leftWrist?.point
            } else if (isJointConfident(rightWrist)) {
                rightWrist?.point
            } else null
        }

    val knee: Point? get() = getAveragedJointPoint(JointType.LEFT_KNEE, JointType.RIGHT_KNEE, false)

    val kneeRequired: Point? get() = this.getAveragedJointPoint(JointType.LEFT_KNEE, JointType.RIGHT_KNEE, true)

    val hipHeight: Float get() {
            // A missing pelvis counts as y 0 and a missing required ankle gives 0; pelvis 0.4 and
            // ankle 0.9 give -0.5.
            val pelvis_y = this.getScaledJoint(JointType.PELVIS)?.y ?: 0f
            return pelvis_y - (this.ankleRequired?.y ?: return 0f)
        }

    val kneeOffset: Float get() {
            val pelvis_y = this.getScaledJoint(JointType.PELVIS)?.y ?: 0f
            // A missing knee gives 0, and a missing pelvis counts as y 0.
            return (this.knee?.y ?: return 0f) - pelvis_y
        }

    val hipAngle: Float?
        get() {
            // Each side is computed only when both its hip and leg limbs are visible.
            val rightHipAngle = if (this.areHumanLimbsVisible(Bone.rightHip, Bone.rightLeg)) {
                toLimb(Bone.rightHip).dotProductWithLimb(this.toLimb(Bone.rightLeg))

            } else null
            val leftHipAngle = if (this.areHumanLimbsVisible(Bone.leftHip, Bone.leftLeg)) {
                toLimb(Bone.leftHip).dotProductWithLimb(this.toLimb(Bone.leftLeg))
            } else null

            // Averages both sides, else returns the single available side, or null.
            return if (leftHipAngle != null && rightHipAngle != null) {
                listOf(leftHipAngle, rightHipAngle).average().toFloat()
            } else leftHipAngle ?: rightHipAngle
        }
}
