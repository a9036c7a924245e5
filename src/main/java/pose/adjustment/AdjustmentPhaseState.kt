/*
 * Mutable record of the adjustment phase: the current state, when the pose became adjusted, and
 * how long it has been held.
 */
package pose.adjustment

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class AdjustmentPhaseState(
    var adjustmentState: AdjustmentState = AdjustmentState.POSE_NOT_ADJUSTED,
    var adjustedStartedAt: Instant = Clock.System.now(),
    var adjustmentDuration: Duration = Duration.ZERO
) {
    /**
     * Advances NOT_ADJUSTED, ADJUSTED, ADJUSTMENT_FINISHED; losing full-body visibility returns it
     * to NOT_ADJUSTED.
     */
    enum class AdjustmentState {
        POSE_NOT_ADJUSTED,
        POSE_ADJUSTED,
        POSE_ADJUSTMENT_FINISHED
    }
}
