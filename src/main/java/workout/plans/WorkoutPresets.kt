/*
 * Supplies a fixed workout plan chosen from a user profile. Five private tables each hold four
 * workouts of three PersonalizedPlanExercise entries. getPlan picks one table and wraps it in a
 * WorkoutPlan. The table comes from the profile's primary goal, or is the default table when
 * calisthenics is enabled. The class keeps no mutable state, so calls need no particular order.
 */
package workout.plans

import app.fitness.FitnessGoal
import app.fitness.UserProfile
import app.ui.state.PersonalizedPlanExercise
import app.ui.state.PresetExerciseId.*
import app.ui.state.WorkoutPlan

/**
 * The tables are built once per instance, and every getPlan call for the same case passes the same
 * list objects to WorkoutPlan.
 */
class WorkoutPresets: PresetPlanProvider {

    // Personalized workout plans

    private val inShapePlans = listOf(
        // Workout 1
        listOf(
            PersonalizedPlanExercise(GYM_BACK, 10),
            PersonalizedPlanExercise(GYM_BICEPS, 12),
            PersonalizedPlanExercise(HOME_CHEST_1, 12),
        ),
        // Workout 2
        listOf(
            PersonalizedPlanExercise(HOME_BACK_1, 15),
            PersonalizedPlanExercise(HOME_BICEPS_1, 12),
            PersonalizedPlanExercise(HOME_CHEST_2, 18),
        ),
        // Workout 3
        listOf(
            PersonalizedPlanExercise(HOME_BACK_2, 15),
            PersonalizedPlanExercise(HOME_BICEPS_2, 6),
            PersonalizedPlanExercise(HOME_CHEST_3, 10),
        ),
        // Workout 4
        listOf(
            PersonalizedPlanExercise(HOME_BACK_3, 15),
            PersonalizedPlanExercise(HOME_BICEPS_3, 10),
            PersonalizedPlanExercise(HOME_CHEST_4, 10),
        )
    )

    /**
     * Table for FitnessGoal.LOSE_WEIGHT, used only when calisthenics is disabled; its listed order
     * is the order passed on to WorkoutPlan.
     */
    private val loseWeightPlans = listOf(
        // Workout 1
        listOf(
            PersonalizedPlanExercise(HOME_HAMSTRINGS, 12),
            PersonalizedPlanExercise(GYM_SHOULDERS, 12),
            PersonalizedPlanExercise(HOME_CHEST_1, 12),
        ),
        // Workout 2
        listOf(
            PersonalizedPlanExercise(GYM_HAMSTRINGS_1, 10),
            PersonalizedPlanExercise(HOME_SHOULDERS_1, 12),
            PersonalizedPlanExercise(HOME_CHEST_2, 18),
        ),
        // Workout 3
        listOf(
            PersonalizedPlanExercise(GYM_HAMSTRINGS_2, 15),
            PersonalizedPlanExercise(HOME_SHOULDERS_2, 10),
            PersonalizedPlanExercise(HOME_CHEST_3, 10),
        ),
        // Workout 4
        listOf(
            PersonalizedPlanExercise(HOME_BUTT, 15),
            PersonalizedPlanExercise(HOME_SHOULDERS_3, 12),
            PersonalizedPlanExercise(HOME_CHEST_4, 10),
        )
    )

    /**
     * Table for FitnessGoal.BE_HEALTHY; several exercise ids repeat across tables, but each table
     * builds its own PersonalizedPlanExercise objects, so changing a number here affects only this
     * goal.
     */
    private val beHealthyPlans = listOf(
        // Workout 1
        listOf(
            PersonalizedPlanExercise(GYM_CHEST_1, 10),
            PersonalizedPlanExercise(GYM_BICEPS, 12),
            PersonalizedPlanExercise(HOME_CHEST_1, 12),
        ),
        // Workout 2
        listOf(
            PersonalizedPlanExercise(GYM_CHEST_2, 15),
            PersonalizedPlanExercise(HOME_BICEPS_1, 12),
            PersonalizedPlanExercise(HOME_CHEST_2, 18),
        ),
        // Workout 3
        listOf(
            PersonalizedPlanExercise(HOME_CHEST_5, 12),
            PersonalizedPlanExercise(HOME_BICEPS_2, 15),
            PersonalizedPlanExercise(HOME_CHEST_3, 10),
        ),
        // Workout 4
        listOf(
            PersonalizedPlanExercise(HOME_BACK_3, 15),
            PersonalizedPlanExercise(HOME_BICEPS_3, 12),
            PersonalizedPlanExercise(HOME_CHEST_4, 10),
        )
    )

    /**
     * Table for FitnessGoal.GAIN_MUSCLE; each workout here uses three ids sharing one name stem
     * (BACK, BICEPS, CHEST, ABS), unlike the mixed workouts of the other goal tables.
     */
    private val gainMusclePlans = listOf(
        // Workout 1
        listOf(
            PersonalizedPlanExercise(GYM_BACK, 10),
            PersonalizedPlanExercise(HOME_BACK_2, 15),
            PersonalizedPlanExercise(HOME_BACK_3, 15),
        ),
        // Workout 2
        listOf(
            PersonalizedPlanExercise(GYM_BICEPS, 12),
            PersonalizedPlanExercise(HOME_BICEPS_2, 15),
            PersonalizedPlanExercise(HOME_BICEPS_1, 12),
        ),
        // Workout 3
        listOf(
            PersonalizedPlanExercise(GYM_CHEST_1, 10),
            PersonalizedPlanExercise(GYM_CHEST_2, 15),
            PersonalizedPlanExercise(HOME_CHEST_5, 12),
        ),
        // Workout 4
        listOf(
            PersonalizedPlanExercise(HOME_ABS_1, 18),
            PersonalizedPlanExercise(HOME_ABS_2, 20),
            PersonalizedPlanExercise(HOME_ABS_3, 12),
        )
    )

    // Default Plans

    private val defaultPlans = listOf(
        // Workout 1
        listOf(
            PersonalizedPlanExercise(HOME_CHEST_2, 10),
            PersonalizedPlanExercise(HOME_LEGS_1, 15),
            PersonalizedPlanExercise(HOME_CHEST_6, duration = 30),
        ),
        // Workout 2
        listOf(
            PersonalizedPlanExercise(HOME_CHEST_1, 12),
            PersonalizedPlanExercise(HOME_LEGS_4, 20),
            PersonalizedPlanExercise(HOME_ABS_4, 20),
        ),
        // Workout 3
        listOf(
            PersonalizedPlanExercise(HOME_CHEST_4, 12),
            PersonalizedPlanExercise(HOME_LEGS_2, 15),
            PersonalizedPlanExercise(HOME_ABS_5, 20),
        ),
        // Workout 4
        listOf(
            PersonalizedPlanExercise(HOME_CHEST_1, 12),
            PersonalizedPlanExercise(HOME_LEGS_3, 6),
            PersonalizedPlanExercise(HOME_ABS_6, 15),
        ),
    )

    /**
     * Example: a profile with calisthenics disabled and primaryGoal LOSE_WEIGHT gets
     * loseWeightPlans, whose first workout starts with HOME_HAMSTRINGS and 12.
     */
    override fun getPlan(profile: UserProfile): WorkoutPlan {
        val plans =
            if (!profile.isCalisthenicsEnabled) {
                // The when has no else branch, so as a value it compiles only while these four
                // branches cover every FitnessGoal; adding a goal means adding its table here.
                when(profile.primaryGoal) {
                    FitnessGoal.GET_IN_SHAPE -> inShapePlans
                    FitnessGoal.LOSE_WEIGHT -> loseWeightPlans
                    FitnessGoal.BE_HEALTHY -> beHealthyPlans
                    FitnessGoal.GAIN_MUSCLE -> gainMusclePlans
                }
            } else {
                // With calisthenics enabled the goal is ignored and every profile gets
                // defaultPlans, whose first workout passes a named duration of 30 for HOME_CHEST_6
                // instead of a second positional value.
                defaultPlans
            }
        // Each table has exactly four workouts of three exercises, so every returned plan has that
        // shape.
        return WorkoutPlan(plans)
    }
}
