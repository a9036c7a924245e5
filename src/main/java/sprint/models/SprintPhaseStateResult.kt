/*
 * Immutable, serializable snapshot of a sprint phase's results with the time it was updated.
 */
package sprint.models

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name stable even if this class is renamed or moved.
 */
@Serializable
@SerialName("coach.zing.posedetector.trackers.sprint.models.SprintPhaseStateResult")
data class SprintPhaseStateResult(
    @SerialName("steps_per_sec") val stepPerSec: Float,
    @SerialName("is_correct") val isCorrect: Boolean,
    @SerialName("range_of_motion") val rangeOfMotion: Float,
    @SerialName("movement_quality") val movementQuality: Float,
    val updatedAt: Instant,
)
