package sprint.models

import posedetector.models.Joint

/**
 * lift: the knee-ankle midpoints (left, right); ankles: the ankles (left, right).
 */
data class LegJoints(val lift: Pair<Joint, Joint>, val ankles: Pair<Joint, Joint>) {
    override fun toString(): String = "LegJoints(lift=$lift, ankles=$ankles)"
}
