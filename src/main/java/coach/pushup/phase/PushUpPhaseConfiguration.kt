/*
 * Default depth thresholds for push-up tracking: an inclusive good range for maximum depth and
 * three DepthLimit pairs.
 */
package coach.pushup.phase

import posedetector.models.DepthLimit

data class PushUpPhaseConfiguration(
    val goodDepthArea: ClosedFloatingPointRange<Float> = 0.35f..1.0f,

    val firstUpperDepthLimit: DepthLimit = DepthLimit(
        0.30f,
        0.28f
    ),

    val restUpperDepthLimit: DepthLimit = DepthLimit(
        0.15f,
        0.13f
    ),

    val alterUpperDepthLimit: DepthLimit = DepthLimit(
        0.12f,
        0.1f
    )
)
