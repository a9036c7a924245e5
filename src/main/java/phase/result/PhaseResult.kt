package phase.result

import kotlin.time.Duration
import posedetector.models.FitnessLevelGrade

/**
 * Common metrics results of the workout/exercise
 */
sealed class PhaseResult: Measurement {
    /**
     * Being sealed, all subclasses share this module and package, so a when over PhaseResult can
     * be exhaustive without an else.
     */
    abstract val totalReps: Int
    abstract val correctReps: Int
    abstract val movementQuality: Double
    abstract val maxSpeed: Double
    abstract val avgSpeed: Double
    abstract val totalTime: Duration
    abstract val fitnessAge:Int
    abstract val fitnessScore: Int
    abstract val fitnessLevel:Double
    abstract val fitnessGrade: FitnessLevelGrade // grade for fitness
    abstract val movementQualityGrade: FitnessLevelGrade // grade for movement quality
}
