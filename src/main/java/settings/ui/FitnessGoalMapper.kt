/*
 * Translates the domain FitnessGoal enum into the settings UI's FitnessGoalOption, and into
 * display text looked up through the injected ResourceProvider.
 */
package settings.ui

import app.fitness.FitnessGoal
import app.measurement.ResourceProvider
import app.res.StringIds

class FitnessGoalMapper(private val resourceProvider: ResourceProvider) {

    /**
     * This is an exhaustive when with no else branch, so adding a FitnessGoal constant fails
     * compilation until it is mapped here; the mapping goes by constant name, not by option id.
     */
    fun toFitnessGoal(goal: FitnessGoal): FitnessGoalOption = when (goal) {
        FitnessGoal.LOSE_WEIGHT -> FitnessGoalOption.LOSE_WEIGHT
        FitnessGoal.GAIN_MUSCLE -> FitnessGoalOption.GAIN_MUSCLE
        FitnessGoal.BE_HEALTHY -> FitnessGoalOption.BE_HEALTHY
        FitnessGoal.GET_IN_SHAPE -> FitnessGoalOption.GET_IN_SHAPE
    }

    /**
     * Resolves the same string ids that FitnessGoalOption stores as labelResId, so both paths give
     * identical text for a goal.
     */
    fun getGoalLabel(goal: FitnessGoal): String {
        return when (goal) {
            FitnessGoal.LOSE_WEIGHT -> resourceProvider.getString(StringIds.goalLoseWeight)
            FitnessGoal.GAIN_MUSCLE -> resourceProvider.getString(StringIds.goalGainMuscle)
            FitnessGoal.BE_HEALTHY -> resourceProvider.getString(StringIds.goalBeHealthy)
            FitnessGoal.GET_IN_SHAPE -> resourceProvider.getString(StringIds.goalGetInShape)
        }
    }
}
