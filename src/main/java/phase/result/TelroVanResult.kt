/*
 * Holds the shared PhaseResult metrics plus a reps-per-second plot series and an endurance figure,
 * encodable with kotlinx.serialization.
 */
package phase.result

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import posedetector.models.TimestampedRepsPerSec
import posedetector.models.FitnessLevelGrade

/**
 * Same fields as PushUpPhaseResult but with endurance last, so positional calls differ; the plot
 * list is encoded as reps_per_sec_plot_data, and the class under its fixed serial name rather than
 * its Kotlin name.
 */
@Serializable
@SerialName("coach.zing.posedetector.trackers.phase.TelroVanResult")
data class TelroVanResult(
    override val totalReps: Int,
    override val correctReps: Int,
    override val movementQuality: Double,
    override val maxSpeed: Double,
    override val avgSpeed: Double,
    override val totalTime: Duration,
    override val fitnessAge: Int,
    override val fitnessScore: Int,
    override val fitnessLevel: Double,
    override val fitnessGrade: FitnessLevelGrade, // grade for fitness
    override val movementQualityGrade: FitnessLevelGrade, // grade for movement quality
    @SerialName("reps_per_sec_plot_data")
    val repsPerSecPlotData: List<TimestampedRepsPerSec>,
    val endurance: Double
): PhaseResult()
