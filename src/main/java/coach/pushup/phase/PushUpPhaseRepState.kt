/*
 * Mutable working state for tracking one push-up rep: current and previous position, deepest
 * depth, phase, timings and rep index.
 */
package coach.pushup.phase

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * Both start times default to the clock reading when the object is created.
 */
data class PushUpPhaseRepState constructor(
    var configuration: PushUpPhaseConfiguration = PushUpPhaseConfiguration(),

    var pushUpPosition: Double = 0.0,

    var previousPushUpPosition: Double = 0.0,

    var pushUpMaxDepth: Double = 0.0,

    var pushUpState: PushUpPhase = PushUpPhase.IDLE,

    var repStartedAt: Instant = Clock.System.now(),

    var repDuration: Duration = Duration.ZERO,

    var restStartedAt: Instant = Clock.System.now(),

    var restDuration: Duration = Duration.ZERO,

    var repIdx: Int = 0,
) {
    /**
     * True when the deepest depth reached lies in the inclusive goodDepthArea, e.g. 0.5 passes and
     * 0.2 fails with defaults.
     */
    val isDepthInGoodArea: Boolean
        get() = pushUpMaxDepth in configuration.goodDepthArea
}
