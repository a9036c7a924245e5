/*
 * Turns a finished rep session into a TelroVanResult through buildResult, the only public entry
 * besides lookupValue. Rep finish times become a smoothed per-second speed curve, and per-rep
 * movement quality becomes a confidence that the share of correct reps caps. Averaged
 * fitness-level quality is mapped to a fitness age through sex-specific tables that pair each age
 * from 18 to 65 with a value. The fields are read-only lists, so the calls share no changing
 * state.
 */
package app.strength

import app.math.MovingAverage
import app.telrovan.TelroVanRepResult
import timing.TimeMark
import phase.result.TelroVanResult
import posedetector.models.FitnessLevels
import posedetector.models.Gender
import posedetector.models.Tier
import posedetector.models.TimestampedRepsPerSec
import kotlin.math.ceil
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class RecoveryCalculator {

    private val maleAges = (18..65).toList()
    private val maleValues = listOf(
        49,48,47,46,45,44,43,42,41,40, 39,38,37,36,35,34,33,32,31,30,
        30,29,29,28,28,27,27,26,26,25,  25,24,24,23,23,22,22,21,20,19,
        19,18,18,17,16,15,14,13,13
    )

    private val femaleAges = (18..65).toList()
    private val femaleValues = listOf(
        41,40,39,38,37,36,35,34,33,32, 31,30,29,28,27,26,25,24,24,23,
        23,22,22,21,21,20,20,19,18,17,  17,16,16,15,15,14,14,13,13,12,
        12,11,11,10,10,9,9,8,8
    )

    /**
     * Sums range of motion divided by rep time over all reps. From the seventh rep on, a rest
     * longer than 2 s cuts the multiplier by 20%, at most three times (floor 0.512), and the cut
     * carries over to every later rep.
     */
    private fun weightedRepScore(repHistory: List<TelroVanRepResult>): Double {
        var multiplier = 1.0
        var score = 0.0
        var slowRepsSeen = 0

        repHistory.forEachIndexed { index, rep ->
            if (index > 5 && rep.restDuration > 2.seconds && slowRepsSeen < 3) {
                multiplier *= 0.80
                slowRepsSeen++
            }

            // Floors rep time at 0.6 s, so a rep with 0.9 range lasting 0.3 s adds 0.9/0.6 = 1.5
            // rather than 3.
            val repTime = max(0.6, rep.duration.toDouble(DurationUnit.SECONDS))

            score += (rep.rangeOfMotion / repTime * multiplier)
        }

        return score
    }

    /**
     * Buckets the endurance score, for example 22 falls to 0.50 and anything under 10 to 0.10.
     */
    private fun scoreMultiplier(score: Double): Double {
        return when {
            score >= 35 -> 0.90
            score >= 25 -> 0.70
            score >= 20  -> 0.50
            score >= 10  -> 0.30
            else         -> 0.10
        }
    }

    /**
     * Caps the confidence by completion band before tiering, for example 0.9 at 50% completion is
     * capped to 0.81 and maps to 0.50. Above 95% completion no cap applies.
     */
    private fun adjustedConfidence(aiConfidence: Double, completionRatio: Double): Double {
        var adjusted = aiConfidence

        // invalid workout
        if (completionRatio <= 0.10) {
            adjusted = minOf(adjusted, 0.11)
        }
        // weak workout
        else if (completionRatio <= 0.25) {
            adjusted = minOf(adjusted, 0.61)
        }
        // partial workout
        else if (completionRatio <= 0.80) {
            adjusted = minOf(adjusted, 0.81)
        }
        // almost complete
        else if (completionRatio <= 0.95) {
            adjusted = minOf(adjusted, 0.86)
        }

        // tier mapping
        return when {
            adjusted >= 0.95 -> 0.90
            adjusted >= 0.85 -> 0.70
            adjusted >= 0.80 -> 0.50
            adjusted >= 0.60 -> 0.30
            else -> 0.10
        }
    }

    /**
     * Reads the tables backwards, from value to age. Duplicate values keep the later age, so male
     * 30 gives 38, not 37. Qualities beyond either table end clamp to 18 or 65.
     */
    private fun lookupInverse(sex: Gender, movementQuality: Int): Int {
        val m = maleValues.zip(maleAges).toMap()
        val f = femaleValues.zip(femaleAges).toMap()

        return when (sex) {
            Gender.MALE, Gender.UNKNOWN -> if (movementQuality >= 49) 18 else if (movementQuality <= 13) 65 else m[movementQuality] ?: 33
            Gender.FEMALE -> if (movementQuality >= 41) 18 else if (movementQuality <= 8) 65 else  f[movementQuality] ?: 33
        }

    }

    fun lookupValue(sex: Gender, age: Int): Int {
        val m = maleAges.zip(maleValues).toMap()
        val f = femaleAges.zip(femaleValues).toMap()
        // Ages outside 18..65 use the nearest edge, so 70 reads the age-65 value.
        val clampedAge = age.coerceIn(18, 65)

        return when (sex) {
            Gender.MALE, Gender.UNKNOWN -> m[clampedAge] ?: 37
            Gender.FEMALE -> f[clampedAge] ?: 29
        }
    }

    fun buildResult(
        stoppedAt: TimeMark,
        startedAt: TimeMark,
        totalReps: Int,
        gender: Gender,
        age: Int,
        repHistory: List<TelroVanRepResult>
    ): TelroVanResult {
        val analysisDuration = stoppedAt - startedAt
        val correctReps = repHistory.count { it.isCorrect }
        val windowLength = 2.seconds

        // Builds one point per whole second, both ends included, so a 10.7 s session yields 11
        // points.
        val timeline = (0..analysisDuration.toLong(DurationUnit.SECONDS).toInt())
            .map { it.seconds }

        val finishTimes = repHistory.map { it.finishedAt - startedAt }

        // Counts finishes in the 4 s window [t-2s, t+2s) and divides by 4 to get reps per second;
        // six finishes give 1.5.
        val rawReps = timeline.map { timePoint ->
            val reps = finishTimes.count {
                it >= (timePoint - windowLength) &&
                        it < (timePoint + windowLength)
            }

            reps / 4.0
        }

        val smoothedReps = MovingAverage.smooth(
            MovingAverage.smooth(
                MovingAverage.smooth(rawReps, 3),
                3
            ),
            3
        )

        val speedOverTime = smoothedReps.zip(timeline).map { (repsPerSec, time) ->
            TimestampedRepsPerSec(
                time.toDouble(DurationUnit.SECONDS),
                repsPerSec
            )
        }

        val maxRepsPerSecond = smoothedReps.maxOrNull() ?: 0.0
        val averageRepsPerSecond = smoothedReps.average()

        val confidenceScores = repHistory.map { it.movementQuality }
        val movementAndRangeErrorRatio = if(confidenceScores.isEmpty()) {
            0.5
        } else {
            confidenceScores.average()
        }

        // Rescales so an average of 0.5 gives 0 and 1.0 gives 1; an empty history defaults to 0.5,
        // hence 0.
        val aiConfidence = (movementAndRangeErrorRatio - 0.5) * 2
        // With zero totalReps this is NaN or Infinity, which fails every band check in
        // adjustedConfidence, so no cap applies.
        val completionRatio = correctReps.toDouble() / totalReps
        val finalConfidence = adjustedConfidence(aiConfidence, completionRatio)

        val movementQualities = repHistory.map { it.fitnessLevelMovementQuality }
        val averageMovementIndex = movementQualities.average()
        // An empty history averages to NaN, ceil gives 0 as Int, and lookupInverse then returns
        // 65.
        val fitnessAge = lookupInverse(gender, ceil(averageMovementIndex).toInt())
        // Dividing by 0.6 scales the quality, so an average of 30 becomes 50; the age-based
        // reference value gets the same scaling.
        val fitnessLevelScore = ceil(averageMovementIndex / 0.6).toInt()
        val fitnessLevelRange = FitnessLevels.rangeFor(fitnessLevelScore, lookupValue(gender, age)/0.6)
        val endurance = weightedRepScore(repHistory)
        val enduranceMultiplier = scoreMultiplier(endurance)
        val fitnessPercentileScore = fitnessLevelRange.fitnessLevelAsDouble

        return TelroVanResult(
            totalReps = totalReps,
            correctReps = correctReps,
            movementQuality = finalConfidence,
            maxSpeed =  maxRepsPerSecond,
            avgSpeed =  averageRepsPerSecond,
            totalTime =  analysisDuration,
            fitnessAge =  fitnessAge,
            fitnessScore =  fitnessLevelScore,
            fitnessLevel = fitnessPercentileScore,
            fitnessGrade =  Tier.fromScore(fitnessLevelRange.fitnessLevelAsDouble.toFloat()),
            movementQualityGrade = Tier.fromScore(finalConfidence.toFloat()),
            repsPerSecPlotData = speedOverTime,
            endurance = enduranceMultiplier
        )
    }
}
