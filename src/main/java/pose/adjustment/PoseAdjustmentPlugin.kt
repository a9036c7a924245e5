/*
 * Follows whether each detected pose shows the full body and emits adjustment events as the state
 * changes. On each onPose call, a visible body moves NOT_ADJUSTED to ADJUSTED and starts a timer.
 * While ADJUSTED, it measures the elapsed time and finishes once two seconds have passed. A body
 * that is not visible in any later state resets to NOT_ADJUSTED and reports a failure with the
 * measured duration. Events go out through the inherited poseEvents with tryEmit.
 */
package pose.adjustment

import posedetector.trackers.BasePoseHandler
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import phase.result.Measurement
import pose.adjustment.AdjustmentEvent.FailedAdjustmentEvent
import pose.adjustment.AdjustmentEvent.FinishedAdjustmentEvent
import pose.adjustment.AdjustmentEvent.StartedAdjustmentTimerEvent
import pose.adjustment.AdjustmentEvent.UpdatedAdjustmentStateEvent
import pose.adjustment.AdjustmentPhaseState.AdjustmentState.POSE_ADJUSTED
import pose.adjustment.AdjustmentPhaseState.AdjustmentState.POSE_ADJUSTMENT_FINISHED
import pose.adjustment.AdjustmentPhaseState.AdjustmentState.POSE_NOT_ADJUSTED
import posedetector.models.Gender
import posedetector.models.HumanPose
import posedetector.models.isFullBodyVisible
import kotlinx.datetime.Clock

class PoseAdjustmentPlugin : BasePoseHandler() {

    /**
     * Kept across calls, so the timer and state carry from one pose to the next.
     */
    private var adjustmentPhase = AdjustmentPhaseState()

    override fun measure(gender: Gender, age: Int): Measurement {
        TODO()
    }

    override fun onPose(pose: HumanPose) {
        if (pose.isFullBodyVisible()) {
            when (adjustmentPhase.adjustmentState) {
                POSE_NOT_ADJUSTED -> {
                    adjustmentPhase.adjustmentState = POSE_ADJUSTED
                    // The start time lets later ADJUSTED frames measure how long the pose has been
                    // held.
                    adjustmentPhase.adjustedStartedAt = Clock.System.now()
                    poseEvents.tryEmit(UpdatedAdjustmentStateEvent(POSE_ADJUSTED))
                    poseEvents.tryEmit(StartedAdjustmentTimerEvent())
                }
                POSE_ADJUSTED -> {
                    // The pose has to stay fully visible for two seconds to finish the adjustment
                    adjustmentPhase.adjustmentDuration =
                            Clock.System.now().minus(adjustmentPhase.adjustedStartedAt)
                    // With the start at t=0, a frame at 1.5s stays ADJUSTED, and a frame at 2.1s
                    // sets the duration to 2.1s and finishes.
                    if (adjustmentPhase.adjustmentDuration >= 2.seconds) {
                        if (adjustmentPhase.adjustmentState != POSE_ADJUSTMENT_FINISHED) {
                            adjustmentPhase.adjustmentState = POSE_ADJUSTMENT_FINISHED
                            poseEvents.tryEmit(UpdatedAdjustmentStateEvent(POSE_ADJUSTMENT_FINISHED))
                            poseEvents.tryEmit(FinishedAdjustmentEvent())
                        }
                    }
                }
                else -> {}
            }
        } else if (adjustmentPhase.adjustmentState != POSE_NOT_ADJUSTED) {
            adjustmentPhase.adjustmentState = POSE_NOT_ADJUSTED
            poseEvents.tryEmit(UpdatedAdjustmentStateEvent(POSE_NOT_ADJUSTED))
            // Duration is only updated on ADJUSTED frames, so losing the body right after entering
            // ADJUSTED reports zero, and losing it after finishing reports the duration from the
            // finishing frame.
            poseEvents.tryEmit(FailedAdjustmentEvent(adjustmentPhase.adjustmentDuration))
            // Reset after emitting so the failure event carries the old value.
            adjustmentPhase.adjustmentDuration = Duration.ZERO
        }
    }
}
