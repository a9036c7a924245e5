/*
 * Supplies two inputs that depend on whether a workout is custom: the available equipment and the
 * health restrictions. For custom workouts both come from the injected use cases, and otherwise
 * both come from the user profile.
 */
package app.workout4

import app.fitness.HealthIssue
import app.fitness.UserProfile
import app.workout.Environment
import app.workout.ExerciseType
import app.workout.Workout
import app.workout3.UserWorkoutsUseCase
import app.workout3.WorkoutTypeEquipmentUseCase
import workout.EquipmentFilter

abstract class BaseAlternativeFilter(
    private val getCustomWorkoutEquipmentUseCase: WorkoutTypeEquipmentUseCase,
    private val getCustomWorkoutHealthRestrictionsUseCase: UserWorkoutsUseCase,
) {
    /**
     * Any environment other than GYM falls back to the home equipment list.
     */
    private fun getProfileEquipment(profile: UserProfile, environment: Environment): List<ExerciseType> {
        val profileEquipment = if (environment == Environment.GYM) profile.gymEquipment else profile.homeEquipment
        return EquipmentFilter.parseEquipment(profileEquipment)
    }

    protected fun getAvailableEquipment(
        workoutEquipment: List<ExerciseType>,
        profile: UserProfile,
        workout: Workout,
        isCustomWorkout: Boolean
    ): Set<ExerciseType> {
        val availableEquipment = if (isCustomWorkout) {
            getCustomWorkoutEquipmentUseCase.getWorkoutEquipment(
                environment = workout.environment,
                workoutTypeEquipment = workout.kind
            )
        } else {
            getProfileEquipment(profile, workout.environment)
        }
        // Adds the workout's own equipment to the chosen source. Converting to a set removes
        // duplicates, so the result has no meaningful order.
        return (availableEquipment + workoutEquipment).toSet()
    }

    protected suspend fun loadHealthRestrictions(profile: UserProfile, isCustomWorkout: Boolean): List<HealthIssue> {
        return if (isCustomWorkout) {
            getCustomWorkoutHealthRestrictionsUseCase.loadWorkouts()
        } else {
            profile.healthProblems
        }
    }

}
