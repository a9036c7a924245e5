/*
 * Holds push-up metrics: the shared PhaseResult fields plus an endurance figure and a time series
 * of reps-per-second samples for plotting.
 */
package phase.result

import kotlin.time.Duration
import posedetector.models.TimestampedRepsPerSec
import posedetector.models.FitnessLevelGrade

/**
 * Equality, hashing and copy cover all thirteen properties, and unlike the sibling results it has
 * no serialization annotations.
 */
data class PushUpPhaseResult(
    override val totalReps: Int,
    override val correctReps: Int,
    override val movementQuality: Double,
    override val maxSpeed: Double,
    override val avgSpeed: Double,
    override val totalTime: Duration,
    override val fitnessAge:Int,
    override val fitnessScore: Int,
    override val fitnessLevel:Double,
    override val fitnessGrade: FitnessLevelGrade, // grade for fitness
    override val movementQualityGrade: FitnessLevelGrade, // grade for movement quality
    val endurance:Double,
    val repsPerSecPlotData: List<TimestampedRepsPerSec>
): PhaseResult()
