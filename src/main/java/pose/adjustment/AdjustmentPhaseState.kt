package pose.adjustment

import kotlin.time.Duration

/**
 * Fields are vars because PoseAdjustmentPlugin mutates one instance in place across poses.
 */
data class AdjustmentPhaseState(
    var adjustmentState: AdjustmentState = AdjustmentState.POSE_NOT_ADJUSTED,
    var adjustedStartedAt: Rk.b_2 = Rk.a_2.a.a(),
    var adjustmentDuration: Duration = Duration.ZERO
) {
    enum class AdjustmentState {
        POSE_NOT_ADJUSTED,
        POSE_ADJUSTED,
        POSE_ADJUSTMENT_FINISHED
    }
}
