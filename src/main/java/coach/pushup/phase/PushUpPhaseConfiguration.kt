package coach.pushup.phase

import posedetector.models.DepthLimit

data class PushUpPhaseConfiguration(
    val goodDepthArea: ClosedFloatingPointRange<Float> = 0.35f..1.0f,

    val firstUpperDepthLimit: DepthLimit = DepthLimit(
        threshold = 0.30f,
        activationThreshold = 0.28f
    ),

    val restUpperDepthLimit: DepthLimit = DepthLimit(
        threshold = 0.15f,
        activationThreshold = 0.13f
    ),

    val alterUpperDepthLimit: DepthLimit = DepthLimit(
        threshold = 0.12f,
        activationThreshold = 0.1f
    )
)
