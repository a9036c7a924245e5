package app.model

import java.time.LocalDateTime
import phase.result.PhaseResult
import posedetector.models.Tier

/**
 * One fitness test: its id (name), when it was taken, the results of the exercises done so far
 * in order, and, once complete, the overall score, its range (fitnessScore the top, speed the
 * bottom), fitness age, level and grade.
 */
data class FitnessTestResult(
    val name: String,
    val isCompleted: Boolean,
    val time: LocalDateTime,
    val totalScore: Int? = null,
    val fitnessScore: Int? = null,
    val fitnessAge: Int? = null,
    val fitnessLevel: Double? = null,
    val speed: Int? = null,
    val grade: Tier? = null,
    val phaseResults: List<PhaseResult> = emptyList(),
)
