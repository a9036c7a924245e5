package app.workout8

import app.fitness.UserProfile
import app.workout.ExerciseChanges
import app.workout.Modification
import app.workout.Workout
import app.workout.WorkoutConfig
import app.workout.WorkoutSet

/** Builds a workout's pages from its sets (WorkoutTimelineBuilder at home, WorkoutSessionBuilder at the gym). */
interface WorkoutStateMapper {
    fun assemble(
        workout: Workout,
        profile: UserProfile,
        config: WorkoutConfig,
        workoutPlans: List<WorkoutSet>,
        exerciseChanges: Map<String, List<ExerciseChanges>>,
        exerciseModifications: Map<String, Modification>,
    ): List<ExerciseState>
}
