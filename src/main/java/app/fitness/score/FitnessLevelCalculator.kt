/*
 * Rates a total score into one of five tiers, with thresholds that depend on gender and age. A
 * benchmark comes from two age and gender lookups, and the tier bounds are whole multiples of it,
 * rounded up.
 */
package app.fitness.score

import app.recovery.RecoveryCalculator as PushUpPhaseResultMapper
import app.strength.RecoveryCalculator
import posedetector.models.Gender
import posedetector.models.Tier

// 根据总分、性别和年龄计算档位
class FitnessLevelCalculator(
    private val telroVanResultMapper: RecoveryCalculator,
    private val pushUpPhaseResultMapper: PushUpPhaseResultMapper
) {

    fun rate(
        gender: Gender,
        age: Int,
        score: Int
    ): Tier {
        // Each lookup is scaled by 1/0.6, the two are averaged, and the result is divided by 2.5;
        // e.g. both lookups at 30 give (50 + 50) / 2 / 2.5 = 20.
        val benchmarkScore = (
                telroVanResultMapper.lookupValue(gender, age) / 0.6
                        + pushUpPhaseResultMapper.baseValueForAge(gender, age) / 0.6
                ) / 2 / 2.5

        // low,moderate,good,great,elite
        val lowerBound = kotlin.math.ceil(1.0 * benchmarkScore).toInt()
        // With a benchmark of 20 the bounds are 20, 40, 60 and 80, so a score of 45 falls in
        // 41..60 and rates GOOD; a score above 80 rates ELITE.
        val moderateBound = kotlin.math.ceil(2.0 * benchmarkScore).toInt()
        val goodBound = kotlin.math.ceil(3.0 * benchmarkScore).toInt()
        val greatBound = kotlin.math.ceil(4.0 * benchmarkScore).toInt()

        val fitnessLevel: Tier = when (score) {
            in 0..lowerBound -> Tier.LOW
            in (lowerBound + 1)..moderateBound -> Tier.MODERATE
            in (moderateBound + 1)..goodBound -> Tier.GOOD
            in (goodBound + 1)..greatBound -> Tier.GREAT
            else -> Tier.ELITE
        }
        return fitnessLevel
    }

}
