/*
 * Named events the pose adjustment plugin emits when its state changes, when the hold timer
 * starts, and when adjustment fails or finishes; each passes false as enabled.
 */
package pose.adjustment

import kotlin.time.Duration
import pose.adjustment.AdjustmentPhaseState.AdjustmentState
import posedetector.models.NamedItem

sealed class AdjustmentEvent(name: String, enabled: Boolean) : NamedItem(name, enabled) {
    class UpdatedAdjustmentStateEvent(state: AdjustmentState) : AdjustmentEvent("updated_adjustment_state", false)
    class StartedAdjustmentTimerEvent : AdjustmentEvent("started_adjustment_timer", false)
    /**
     * The plugin passes the last measured hold time when full-body visibility is lost.
     */
    class FailedAdjustmentEvent(duration: Duration) : AdjustmentEvent("failed_adjustment", false)
    class FinishedAdjustmentEvent : AdjustmentEvent("finished_adjustment", false)
}
