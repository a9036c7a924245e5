/*
 * The events the push-up tracker publishes. Each is a NamedItem with a fixed snake_case name and
 * an enabled flag set in its constructor.
 */
package coach.pushup.phase

import posedetector.models.HumanPose
import posedetector.models.NamedItem

/** What the push-up tracker publishes while it runs. */
sealed class PushUpPhaseEvent(name: String, enabled: Boolean) : NamedItem(name, enabled) {
    /**
     * This is the one event built with NamedItem's enabled flag set to true. The other four pass
     * false.
     */
    data class PoseReceived(val pose: HumanPose) : PushUpPhaseEvent("pose_received", true)
    data class ProgressChanged(val progress: Double) : PushUpPhaseEvent("progress_changed", false)
    data class PhaseChanged(val phase: PushUpPhase) : PushUpPhaseEvent("phase_changed", false)
    data class DescentStarted(val repIdx: Int) : PushUpPhaseEvent("descent_started", false)
    data class RepCompleted(val result: PushUpPhaseRepResult) : PushUpPhaseEvent("rep_completed", false)
}
