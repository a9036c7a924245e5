/*
 * Mutable tracking state for a squat repetition: current position, phase, rest and lowering
 * timestamps, a tick counter, and the deepest point reached with the time it was reached.
 */
package app.telrovan

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

public data class TelroVanRepState(
    var squatPosition: Double = 0.0,
    var squatState: SquatState = SquatState.IDLE,
    var restStartedAt: Instant = Clock.System.now(),
    var restDuration: Duration = Duration.ZERO,
    var loweringStartedAt: Instant = Clock.System.now(),
    var keepSquatingTicks: Int = 0,
    var maxDepth: Double = 0.0,
    var maxDepthUpdatedAt: Instant = Clock.System.now(),
) {
    enum class SquatState(private val label: String) {
        IDLE("idle"),
        LOWERING("lowering"),
        STANDING_UP("standing_up")
    }

    override fun toString(): String {
        return "TelroVanRepState(squatPosition=$squatPosition, squatState=$squatState, " +
                "restStartedAt=$restStartedAt, restDuration=$restDuration, loweringStartedAt=$loweringStartedAt, " +
                "keepSquatingTicks=$keepSquatingTicks, maxDepth=$maxDepth, maxDepthUpdatedAt=$maxDepthUpdatedAt)"
    }
}
