/*
 * Serializable result of one finished push-up rep: timings, correctness, quality scores and
 * detected errors. Durations go through DurationSerializer, and most fields use snake_case serial
 * names.
 */
package coach.pushup.phase

import app.fitness.score.DurationSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Duration

@Serializable
@SerialName("coach.zing.posedetector.trackers.pushups.models.PushUpPhaseRepResult")
data class PushUpPhaseRepResult(
    val idx: Int,

    @SerialName("pushup_duration")
    @Serializable(with = DurationSerializer::class)
    val pushUpDuration: Duration,

    @SerialName("rest_duration")
    @Serializable(with = DurationSerializer::class)
    val restDuration: Duration,

    @SerialName("is_correct")
    val isCorrect: Boolean,

    @SerialName("range_of_motion")
    val rangeOfMotion: Double,

    @SerialName("movement_quality")
    val movementQuality: Double,

    @SerialName("fitness_level_movement_quality")
    val fitnessLevelMovementQuality: Double,

    val errors: List<PushUpPhaseRepError>,

    val finishedAt: Instant,
)
