/*
 * Defaults a sprint phase to 2000 meters in four minutes; only goodAmplitudeArea can be
 * reassigned.
 */
package sprint.models

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

data class SprintPhaseConfiguration(
    val distanceInMeters: Float = 2000.0f,
    val duration: Duration = 4.minutes,
    var goodAmplitudeArea: ClosedFloatingPointRange<Double> = 0.06..1.0
)
