/*
 * Holds sprint metrics: the shared PhaseResult fields plus a series of duration-tagged step-rate
 * values, encodable with kotlinx.serialization.
 */
package phase.result

import kotlin.time.Duration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import posedetector.models.DurationedValue
import posedetector.models.FitnessLevelGrade

@Serializable
@SerialName("coach.zing.posedetector.trackers.phase.SprintPhaseResult")
data class SprintPhaseResult(
    override val totalReps: Int,
    override val correctReps: Int,
    override val maxSpeed: Double,
    override val avgSpeed: Double,
    override val movementQuality: Double,
    override val totalTime: Duration,
    override val fitnessLevel: Double,
    override val fitnessScore: Int,
    override val fitnessAge: Int,
    override val fitnessGrade: FitnessLevelGrade, // grade for fitness
    override val movementQualityGrade: FitnessLevelGrade, // grade for movement quality
    @SerialName("steps_per_sec_plot_data")
    val stepsPerSecPlotData: List<DurationedValue>
): PhaseResult()
