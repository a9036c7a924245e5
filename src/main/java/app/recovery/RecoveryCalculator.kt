/*
 * Turns one push-up phase's rep history and start/stop marks into a PushUpPhaseResult.
 * computeRecovery bins rep finish times into a per-second pace series, smooths it and takes its
 * peak and mean. It averages movement quality, caps it by the share of correct reps and bands it.
 * Summed per-rep load is mapped to an age through the gender rating tables and scaled against the
 * age baseline. A decayed fatigue score is banded into the endurance value.
 */
package app.recovery

import coach.pushup.phase.PushUpPhaseRepResult
import phase.result.Measurement
import phase.result.PushUpPhaseResult
import posedetector.models.FitnessLevels
import posedetector.models.Gender
import posedetector.models.Tier
import posedetector.models.TimestampedRepsPerSec
import smoothing.movingAverage
import timing.TimeMark

import kotlin.math.ceil
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class RecoveryCalculator {

    /**
     * Each rep adds rangeOfMotion squared divided by its duration, floored at 0.6 s, times the
     * running decay. From the seventh rep on, a rest over 2 s multiplies decay by 0.8, at most
     * three times, so decay never falls below 0.512. For example, ROM 0.9 over 0.5 s adds 0.81 /
     * 0.6 = 1.35 at full decay.
     */
    private fun weightedFatigue(list: List<PushUpPhaseRepResult>): Double {
        var score = 0.0
        var decay = 1.0
        var slowStreak = 0
        list.forEachIndexed { idx, r ->
            if (idx > 5) {
                val penaltyTriggered = r.restDuration > 2.seconds && slowStreak < 3
                if (penaltyTriggered) {
                    decay *= 0.80
                    slowStreak++
                }
            }
            val baseWeight = max(0.6, r.pushUpDuration.toDouble(DurationUnit.SECONDS))
            score += (r.rangeOfMotion * r.rangeOfMotion / baseWeight) * decay
        }
        return score
    }
    /**
     * Bands are checked from the top, so a load of exactly 12 gives 0.70.
     */
    private fun loadBandFactor(load: Double): Double = when {
        load >= 17 -> 0.90
        load >= 12 -> 0.70
        load >= 7 -> 0.50
        load >= 2 -> 0.30
        else      -> 0.10
    }


    /**
     * Ages 18 to 65, paired by position with the rating arrays; zip stops at the shorter array.
     */
    private val ageBreaksAsc = arrayOf(18,19,20,21,22,23,24,25,26,27,28,29,30,31,32) + (33..65).toList().toTypedArray()

    private val maleRatings = arrayOf(
        49,48,47,46,45,44,43,42,41,40,39,38,37,36,35,34,33,32,31,30,29,28,
        27,26,25,24,23,22,21,20,19,18,17,16,15,14,14,13,13,12,12,11,11,10,
        10,9,9,8,8
    )
    private val femaleAgeAxis = arrayOf(
        18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,
        40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65
    )
    private val femaleRatings = arrayOf(
        40,39,38,37,36,35,34,33,32,31,30,29,28,27,26,25,24,23,22,21,20,19,
        18,17,16,15,14,13,12,11,10,10,9,9,8,8,7,7,6,6,5,5,4,4,3,3,2,2,2
    )

    private val maleByAge   = ageBreaksAsc.zip(maleRatings).toMap()
    private val femaleByAge = femaleAgeAxis.zip(femaleRatings).toMap()

    // Reverse lookups (rating -> age); for repeated ratings the highest age wins
    private val ageByMaleRating   = maleRatings.zip(ageBreaksAsc).toMap()
    private val ageByFemaleRating = femaleRatings.zip(femaleAgeAxis).toMap()

    /**
     * Reverse table lookup from a rating total to an age. Totals at or beyond the table ends pin
     * to 18 or 65. For example, a male total of 30 maps to 37 and a female total of 20 maps to 38.
     */
    private fun ageAdjustedMax(gender: Gender, rawTotal: Int): Int = when (gender) {
        Gender.MALE, Gender.UNKNOWN -> when {
            rawTotal >= 49 -> 18
            rawTotal <= 8  -> 65
            else           -> ageByMaleRating[rawTotal] ?: 33
        }
        Gender.FEMALE -> when {
            rawTotal >= 40 -> 18
            rawTotal <= 2  -> 65
            else           -> ageByFemaleRating[rawTotal] ?: 33
        }
    }

    /**
     * Age is clamped to 18..65 before lookup, so a male aged 30 gets 37 and any age over 65 reads
     * the age-65 entry.
     */
    fun baseValueForAge(gender: Gender, age: Int): Int = when (gender) {
        Gender.MALE, Gender.UNKNOWN -> maleByAge[age.coerceIn(18, 65)] ?: 37
        Gender.FEMALE               -> femaleByAge[age.coerceIn(18, 65)] ?: 28
    }

    /**
     * The correctness ratio first caps the raw score, then the result is banded. A score of 0.85
     * with 90% correct reps is capped to 0.79 and returns 0.70.
     */
    private fun clampedLoadScore(rawScore: Double, correctnessRatio: Double): Double {
        val clamped = when {
            correctnessRatio <= 0.10 -> rawScore.coerceAtMost(0.19)
            correctnessRatio <= 0.25 -> rawScore.coerceAtMost(0.39)
            correctnessRatio <= 0.80 -> rawScore.coerceAtMost(0.59)
            correctnessRatio <= 0.95 -> rawScore.coerceAtMost(0.79)
            else                     -> rawScore
        }
        return when {
            clamped >= 0.80 -> 0.90
            clamped >= 0.60 -> 0.70
            clamped >= 0.40 -> 0.50
            clamped >= 0.20 -> 0.30
            else            -> 0.10
        }
    }

    fun computeRecovery(
        repHistory: List<PushUpPhaseRepResult>,
        totalReps: Int,
        gender: Gender,
        age: Int,
        startedAt: TimeMark,
        stoppedAt: TimeMark
    ): Measurement {
        val phaseDuration = stoppedAt - startedAt
        val endTick = phaseDuration.inWholeSeconds
        val ticks = 0..endTick
        val repLandings = repHistory.map { it.finishedAt - startedAt }
        // The window spans four whole seconds, tick-2 to tick+1, so dividing the count by 2 ×
        // windowSec gives reps per second.
        val windowSec = 2

        // Reps finishing within [tick - 2 s, tick + 2 s) for every second of the phase
        val rawPerSec = ticks.map { tick ->
            val repsInWindow = repLandings.count { rep ->
                rep.inWholeSeconds >= (tick - windowSec) &&
                        rep.inWholeSeconds <  (tick + windowSec)
            }
            // Five reps landing in seconds 8..11 give tick 10 a pace of 1.25.
            repsInWindow / (2.0 * windowSec)
        }

        // Three passes of the same three-step average smooth out the one-second jumps from the
        // window edges.
        val smoothSteps = 3
        val smoothed = rawPerSec
            .movingAverage(smoothSteps)
            .movingAverage(smoothSteps)
            .movingAverage(smoothSteps)

        val repsPerSecSeries = smoothed.zip(ticks).map { (pace, sec) ->
            TimestampedRepsPerSec(sec.toDouble(), pace)
        }

        // smoothed always has at least the tick-0 entry, since ticks starts at 0.
        val maxSpeed = smoothed.maxOrNull() ?: 0.0
        val avgSpeed = smoothed.average()

        val correctReps = repHistory.count { it.isCorrect }

        // An empty history gives 0.5, which maps to a pace score of zero.
        val avgRawDeviation = if (repHistory.isEmpty()) 0.5
        else {
            val sum = repHistory.sumOf { rep -> rep.movementQuality }
            sum / repHistory.size
        }
        // Maps an average of 0.5..1.0 onto 0..1; averages below 0.5 go negative and fall into the
        // lowest band.
        val paceScore = (avgRawDeviation - 0.5) * 2.0
        val correctnessRatio = correctReps.toDouble() / totalReps
        val movementQuality = clampedLoadScore(paceScore, correctnessRatio)


        val load = repHistory.sumOf { repResult ->
            repResult.fitnessLevelMovementQuality
        }
        // The load is rounded up before lookup, so 11.2 is read as 12.
        val maxForAge = ageAdjustedMax(gender, ceil(load).toInt())

        // The 0.6 divisor matches the baseline below, so score and baseline share one scale; a
        // load of 12 gives 20.
        val maxForAgeFixed = ceil(load / 0.6).toInt()

        val baseline = baseValueForAge(gender, age) / 0.6
        val fitnessLevel = FitnessLevels.rangeFor(maxForAgeFixed, baseline)

        val weighted = weightedFatigue(repHistory)
        val enduranceRating = loadBandFactor(weighted)

        return PushUpPhaseResult(
            totalReps = totalReps,
            correctReps = correctReps,
            movementQuality = movementQuality,
            maxSpeed = maxSpeed,
            avgSpeed = avgSpeed,
            totalTime = phaseDuration,
            fitnessAge = maxForAge,
            fitnessLevel = fitnessLevel.fitnessLevelAsDouble,
            fitnessScore = maxForAgeFixed,
            fitnessGrade = Tier.fromScore(fitnessLevel.fitnessLevelAsDouble.toFloat()),
            movementQualityGrade = Tier.fromScore(movementQuality.toFloat()),
            endurance = enduranceRating,
            repsPerSecPlotData = repsPerSecSeries
        )
    }
}
