/*
 * Mutable live values of a sprint phase, starting at zero, false or null, plus its configuration.
 */
package sprint.models

data class SprintPhaseState(
    var config: SprintPhaseConfiguration = SprintPhaseConfiguration(),
    var speedProgress: Float = 0f,
    var stepsPerSec: Float = 0f,
    var legAmplitude: Float = 0f,
    var isCorrect: Boolean = false,
    var distanceInMeters: Float = 0f,
    var distanceProgress: Float = 0f,
    var debugString: String? = null
)
