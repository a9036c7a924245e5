/*
 * Turns one sprint session's start and stop times, rep counts and per-update state history into a
 * SprintPhaseResult. buildMetrics smooths the step rate with three moving-average passes to get
 * speed figures and a plot series keyed by time since start. It averages movement quality into a
 * banded technique score, and sums range times rate squared into a force total that sets the
 * fitness band and age. The class holds no state, so calls are independent.
 */
package app.metrics

import phase.result.SprintPhaseResult
import posedetector.models.DurationedValue
import posedetector.models.Tier
import smoothing.movingAverage
import sprint.models.SprintPhaseStateResult
import kotlinx.datetime.Instant as Timestamp
import kotlin.math.ceil

class SessionMetricsCalculator {

    /**
     * Bands a 0–1 score into fixed integers, e.g. 0.7 falls in the 0.6 band and gives 30.
     */
    private fun scoreToTier(score: Double): Int =
        when {
            score >= 0.8  -> 21
            score >= 0.6  -> 30
            score >= 0.4  -> 40
            score >= 0.2  -> 50
            else          -> 60
        }

    private fun quality(score: Double): Double = when {
        score >= 0.8  -> 0.9
        score >= 0.6  -> 0.7
        score >= 0.3  -> 0.5
        score >= 0.15 -> 0.3
        else -> 0.1
    }

    /**
     * Bands the summed force, e.g. 120 meets the 100 threshold and gives 0.5.
     */
    private fun totalForcequal(force: Double): Double = when {
        force >= 200   -> 0.9
        force >= 150   -> 0.7
        force >= 100   -> 0.5
        force >= 40    -> 0.3
        else           -> 0.1
    }

    fun buildMetrics(
        startedAt: Timestamp,
        stoppedAt: Timestamp,
        completedReps: Int,
        wellFormedReps: Int,
        stateUpdateHistory: List<SprintPhaseStateResult>
    ): SprintPhaseResult {
        val totalDuration = stoppedAt - startedAt

        val rawCmValues: List<Double> = stateUpdateHistory.map { it.stepPerSec.toDouble() }

        // Smooth with window = 3 twice, then with window = 5
        val smoothed = rawCmValues.movingAverage(3).movingAverage(3).movingAverage(5)
        // Falls back to 1.0 only when the smoothed list is empty; average() below returns NaN in
        // that case.
        val maxSpeed = smoothed.maxOrNull() ?: 1.0
        val avgSpeed = smoothed.average()

        // zip pairs by position and drops the extra entries if smoothing changed the list length.
        val distanceOverTime = stateUpdateHistory.zip(smoothed).map { (state, value) ->
            val time = state.updatedAt - startedAt
            DurationedValue(value, time)
        }

        val techniqueScore: Double = if (stateUpdateHistory.isEmpty()) 0.5
        else stateUpdateHistory
            .map { it.movementQuality }
            .average()
        // Centres the average on 0.5 and doubles it: an average of 0.75 gives 0.5, which quality
        // maps to 0.5.
        val normalizedTechnique = (techniqueScore - 0.5) * 2

        val techScore = quality(normalizedTechnique)

        val rangeValues = stateUpdateHistory.map { it.rangeOfMotion.toDouble() }
        // Each update adds range times rate squared, e.g. range 2 and rate 3 add 18.
        val forceValues = rangeValues
            .zip(rawCmValues) { rangeOfMotion, spm ->
                rangeOfMotion * spm * spm
            }

        val totalForce: Double = forceValues.sum()

        val fitnessScore = totalForcequal(totalForce)
        // Rounds up, e.g. a total of 130 gives ceil(50.0) = 50.
        val fitnessAge = ceil(totalForce / 2.6).toInt()
        val fitnessLevel = scoreToTier(fitnessScore)

        val fitnessTier = Tier.fromScore(fitnessScore.toFloat())
        val movementTier = Tier.fromScore(techScore.toFloat())

        return SprintPhaseResult(
            totalReps = completedReps,
            correctReps = wellFormedReps,
            maxSpeed = maxSpeed,
            avgSpeed = avgSpeed,
            movementQuality = techScore,
            totalTime = totalDuration,
            fitnessScore = fitnessLevel,
            fitnessAge = fitnessAge,
            fitnessLevel = fitnessScore,
            fitnessGrade = fitnessTier,
            movementQualityGrade = movementTier,
            stepsPerSecPlotData = distanceOverTime,
        )
    }
}
