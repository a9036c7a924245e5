/*
 * Serializable record of one finished squat repetition: its phase and rest durations, correctness,
 * motion and quality scores, detected errors and finish time. Most fields take snake_case keys
 * through @SerialName, while idx, errors and finishedAt keep their property names.
 */
package app.telrovan

import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("coach.zing.posedetector.trackers.telrovan.models.TelroVanRepResult")
public data class TelroVanRepResult(
    val idx: Int,
    @SerialName("lowering_duration") val loweringDuration: Duration,
    @SerialName("standing_up_duration") val standingUpDuration: Duration,
    @SerialName("rest_duration") val restDuration: Duration,
    @SerialName("is_correct") val isCorrect: Boolean,
    @SerialName("range_of_motion") val rangeOfMotion: Double,
    @SerialName("movement_quality") val movementQuality: Double,
    @SerialName("fitness_level_movement_quality") val fitnessLevelMovementQuality: Double,
    val errors: List<TelroVanRepError>,
    val finishedAt: Instant,
) {
    /**
     * Derived at construction as loweringDuration plus standingUpDuration, so 1.2s plus 0.8s gives
     * 2s; restDuration is not included. As a body property with a backing field, it is serialized
     * too.
     */
    @SerialName("duration")
    val duration: Duration = loweringDuration + standingUpDuration

    override fun toString(): String {
        return "TelroVanRepResult(idx=$idx, loweringDuration=$loweringDuration, standingUpDuration=$standingUpDuration, " +
                "restDuration=$restDuration, isCorrect=$isCorrect, rangeOfMotion=$rangeOfMotion, " +
                "movementQuality=$movementQuality, fitnessLevelMovementQuality=$fitnessLevelMovementQuality, " +
                "errors=$errors, finishedAt=$finishedAt)"
    }
}
