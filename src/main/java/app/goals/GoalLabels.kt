/*
 * Maps each FitnessGoal value to a fixed display label, such as LOSE_WEIGHT to "Lose a Lot of
 * Weight".
 */
package app.goals

import app.fitness.FitnessGoal

class GoalLabels {
    fun labelFor(profileGoal: FitnessGoal): String = when (profileGoal) {
        FitnessGoal.GAIN_MUSCLE -> "Gain Muscle"
        FitnessGoal.GET_IN_SHAPE -> "Decrease Body Fat"
        FitnessGoal.LOSE_WEIGHT -> "Lose a Lot of Weight"
        FitnessGoal.BE_HEALTHY -> "Stay Healthy and Fit"
    }
}
