/*
 * Picks a fixed preset workout plan from a user's profile. Five hard-coded tables each hold four
 * groups of three exercise entries, and getPlan wraps one whole table in a WorkoutPlan without
 * filtering or reordering it. The calisthenics flag is checked before the primary goal and
 * overrides it, so the goal decides only when that flag is off. The tables are built once per
 * provider and never changed here, so equal profiles always get the same table.
 */
package workout.plans

import app.fitness.FitnessGoal
import app.fitness.UserProfile
import app.ui.state.PresetExerciseId as ExerciseType
import app.ui.state.PersonalizedPlanExercise
import app.ui.state.WorkoutPlan

/**
 * Holds no per-user state, so one instance can serve any number of profiles.
 */
class WorkoutPlanProvider : PresetPlanProvider {
    /**
     * Used when calisthenics is off and the goal is GET_IN_SHAPE; each inner list is one group,
     * and this is the only table with HOME_BICEPS_1.
     */
    private val inShapePlans = listOf(
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_1, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_1, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_1, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_2, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_3, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_4, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_2, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_2, 20)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_5, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_BICEPS_1, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_2, 15)
        )
    )

    /**
     * Used for LOSE_WEIGHT; its last group ends with HOME_ABS_1 given a named duration of 30
     * rather than a positional number, as the last groups of beHealthyPlans and gainMusclePlans
     * also do.
     */
    private val loseWeightPlans = listOf(
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_6, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_3, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_3, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_7, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_8, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_9, 18)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_4, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_2, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_2, 20)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_2, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_4, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, duration = 30)
        )
    )
    
    /**
     * Used for BE_HEALTHY; ids repeat across tables, as HOME_LEGS_1 and HOME_BUTT_1 also open
     * inShapePlans, yet each table is a separate list, so editing one leaves the others unchanged.
     */
    private val beHealthyPlans = listOf(
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_1, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_1, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_2, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_3, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_3, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_4, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_4, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_2, 20)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_5, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_5, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, duration = 30)
        )
    )
    /**
     * Used for GAIN_MUSCLE; HOME_BUTT_4 sits in both of its last two groups, so an id may also
     * repeat inside one table.
     */
    private val gainMusclePlans = listOf(
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_10, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_3, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_3, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_2, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_3, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_9, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_4, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_4, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_2, 20)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_HAMSTRINGS_2, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_BUTT_4, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, duration = 30)
        )
    )

    /**
     * Returned whenever calisthenics is enabled, whatever the goal; it is the only table with
     * chest, back, triceps or HOME_ABS_3 entries.
     */
    private val defaultPlans = listOf(
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_CHEST_1, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_6, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, 15)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_CHEST_1, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_11, 12),
            PersonalizedPlanExercise(ExerciseType.HOME_BACK_1, 20)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_CHEST_2, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_1, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_3, 20)
        ),
        listOf(
            PersonalizedPlanExercise(ExerciseType.HOME_TRICEPS_1, 10),
            PersonalizedPlanExercise(ExerciseType.HOME_LEGS_4, 15),
            PersonalizedPlanExercise(ExerciseType.HOME_ABS_1, 15)
        )
    )

    override fun getPlan(profile: UserProfile): WorkoutPlan {
        // Example: a profile with isCalisthenicsEnabled true and primaryGoal LOSE_WEIGHT takes the
        // first branch and gets defaultPlans; with the flag false the same profile gets
        // loseWeightPlans.
        val selectedPlan = when {
            profile.isCalisthenicsEnabled -> defaultPlans
            else -> when (profile.primaryGoal) {
                // This inner when is an expression with no else branch, so it compiles only while
                // these four branches cover every FitnessGoal; a new goal needs its own table
                // here.
                FitnessGoal.GET_IN_SHAPE -> inShapePlans
                FitnessGoal.LOSE_WEIGHT -> loseWeightPlans
                FitnessGoal.BE_HEALTHY -> beHealthyPlans
                FitnessGoal.GAIN_MUSCLE -> gainMusclePlans
            }
        }
        // The chosen list of groups goes in as exercisePlan unchanged, so the group order above is
        // the order the plan receives.
        return WorkoutPlan(exercisePlan = selectedPlan)
    }
}
