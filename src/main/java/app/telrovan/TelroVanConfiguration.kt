/*
 * Immutable tuning values for the squat tracker: two position ranges, a depth scale value and a
 * squat duration, each with a default.
 */
package app.telrovan

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public data class TelroVanConfiguration(
    val restArea: ClosedFloatingPointRange<Double> = 0.0..0.185,
    val goodSquatArea: ClosedFloatingPointRange<Double> = 0.48..0.75,
    val bestDepthScaleValue: Double = 0.62662,
    val squatDuration: Duration = 0.3.seconds,
) {
    /**
     * Prints every constructor field in declaration order.
     */
    override fun toString(): String {
        return "TelroVanConfiguration(restArea=$restArea, goodSquatArea=$goodSquatArea, bestDepthScaleValue=$bestDepthScaleValue, squatDuration=$squatDuration)"
    }
}
