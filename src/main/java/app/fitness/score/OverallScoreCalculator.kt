/*
 * Merges three phase results into one overall fitness level: the average of their scores, rounded
 * up, and the average of their fitness ages, truncated. The benchmark is the plain average of two
 * scaled age and gender lookups, without the extra division by 2.5 that FitnessLevelCalculator
 * applies. FitnessLevels.rangeFor then turns the benchmark and the score into limits and a level.
 */
package app.fitness.score

import app.recovery.RecoveryCalculator as PushUpPhaseResultMapper
import app.strength.RecoveryCalculator
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult
import posedetector.models.FitnessLevel
import posedetector.models.FitnessLevels
import posedetector.models.Gender
import posedetector.models.OverallFitnessLevel

class OverallScoreCalculator {
    private val telroVanResultMapper = RecoveryCalculator()
    private val pushUpPhaseResultMapper = PushUpPhaseResultMapper()

    /**
     * Lookups of 30 each give (50 + 50) / 2 = 50 as the benchmark passed to rangeFor.
     */
    private fun scoreFor(score: Int, sex: Gender, age: Int): FitnessLevel {
        val benchmarkScore = (
                telroVanResultMapper.lookupValue(sex, age) / 0.6
                        + pushUpPhaseResultMapper.baseValueForAge(sex, age) / 0.6
                ) / 2

        return FitnessLevels.rangeFor(score, benchmarkScore)
    }

    /**
     * The average is rounded up, so 70, 71 and 71 give 212 / 3 = 70.67, which becomes 71.
     */
    private fun averageOf(first: Int, second: Int, third: Int) =
        kotlin.math.ceil((first + second + third) / 3.0).toInt()

    fun combine(
        telroVanResult: TelroVanResult,
        pushUpPhaseResult: PushUpPhaseResult,
        sprintPhaseResult: SprintPhaseResult,
        sex: Gender, age: Int
    ): OverallFitnessLevel {

        val totalScore = averageOf(
            telroVanResult.fitnessScore,
            pushUpPhaseResult.fitnessScore,
            sprintPhaseResult.fitnessScore
        )
        val fitnessScore = totalScore

        val score = scoreFor(fitnessScore, sex, age)
        // Integer division truncates, so ages 30, 31 and 31 give 92 / 3 = 30.
        val fitnessAge =
            (telroVanResult.fitnessAge
                    + pushUpPhaseResult.fitnessAge
                    + sprintPhaseResult.fitnessAge) / 3

        // Arguments are positional, so their order must match the OverallFitnessLevel constructor.
        return OverallFitnessLevel(
            fitnessAge,
            fitnessScore,
            score.fitnessScoreLowerLimit,
            score.fitnessScoreUpperLimit,
            score.fitnessLevelAsDouble
        )
    }
}
