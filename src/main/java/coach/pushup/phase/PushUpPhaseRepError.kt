/*
 * Form errors a push-up rep can carry, with fixed serial names so stored values keep stable keys.
 */
package coach.pushup.phase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("coach.zing.posedetector.trackers.pushups.models.PushUpPhaseRepError")
enum class PushUpPhaseRepError {
    @SerialName("tooHigh")
    TOO_HIGH,

    @SerialName("elbowsOutward")
    ELBOWS_OUTWARD,

    @SerialName("headDown")
    HEAD_DOWN,
}
