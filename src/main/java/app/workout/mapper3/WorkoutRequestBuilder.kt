/*
 * Combines the form state, the user's profile, the available equipment and health issues into one
 * ExerciseFilter. The workout type drives most fields: it can override the muscle selection, and
 * it picks the category, the intensity goal and the unilateral and time-based preferences.
 */
package app.workout.mapper3

import app.fitness.HealthIssue
import app.fitness.UserProfile
import app.workout.ExerciseFilter
import app.workout.Intensity
import app.workout.PainArea
import app.workout.WorkoutKind
import app.workout.progress.ExerciseMuscle
import app.workout.ui2.CustomWorkoutType
import app.workout.ui2.QuataVioState
import app.workout.ui2.WorkoutIntensity
import app.workout.ExerciseType

class WorkoutRequestBuilder {

    fun buildRequest(
        state: QuataVioState,
        profile: UserProfile,
        equipment: List<ExerciseType>,
        injuries: List<HealthIssue>
    ): ExerciseFilter {
        // For types other than HIIT, an empty selection gives an empty muscle list.
        val selectedMuscles =
            if (state.customWorkoutType == CustomWorkoutType.HIIT) {
                // Select all muscles for HIIT workouts
                ExerciseMuscle.entries
            } else {
                // Select only muscles marked as selected in the state
                state.targetMusclesLoad
                    .filter { it.isSelected }
                    .map { it.muscle }
            }
        // Duration becomes seconds, so 20 minutes gives 1200, and any issue for which
        // PainArea.fromInjury returns null is dropped from the restrictions.
        return ExerciseFilter(
            environment = state.location,
            muscles = selectedMuscles
                .map { it.toWorkoutMuscle() },
            category = when (state.customWorkoutType) {
                // Only RECOVERY gets its own kind, and the other three types all become REGULAR.
                CustomWorkoutType.STRENGTH -> WorkoutKind.REGULAR
                CustomWorkoutType.RECOVERY -> WorkoutKind.RECOVERY
                CustomWorkoutType.CALISTHENICS -> WorkoutKind.REGULAR
                CustomWorkoutType.HIIT -> WorkoutKind.REGULAR
            },
            fitnessLevel = profile.fitnessLevel.value,
            goal = if (state.customWorkoutType == CustomWorkoutType.RECOVERY) null
            else when (state.intensity) {
                // RECOVERY gets a null goal whatever intensity is stored, and the other types map
                // each level to the Intensity of the same name.
                WorkoutIntensity.LOW -> Intensity.LOW
                WorkoutIntensity.MEDIUM -> Intensity.MEDIUM
                WorkoutIntensity.HIGH -> Intensity.HIGH
            },
            availableEquipment = equipment,
            totalDurationSeconds = state.time.minutes * 60,
            healthRestrictions = injuries.mapNotNull { pain ->
                PainArea.fromInjury(pain)
            },
            requiresBilateral = state.superSetsEnabled,
            preferUnilateral = state.customWorkoutType == CustomWorkoutType.HIIT,
            preferTimeBased = state.customWorkoutType == CustomWorkoutType.CALISTHENICS
        )
    }

}
