/*
 * Turns a user profile, workout location and calorie figure into the exercises screen state, with
 * a personalised header and one card per exercise of the chosen list.
 */
package app.onboarding4

import app.fitness.Gender
import app.fitness.UserProfile
import app.measurement.ResourceProvider
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation

class WorkoutPlanBuilder(
    private val resourceProvider: ResourceProvider
) {
    fun buildPlan(
        profile: UserProfile,
        gymType: WorkoutLocation,
        totalCalories: Float
    ): EffectiveExercisesUiState {
        // GYM picks a gym list and any other location a bodyweight list; in each, FEMALE gets the
        // first list and every other gender the alternative.
        val exercises = when (gymType) {
            WorkoutLocation.GYM ->
                if (profile.gender == Gender.FEMALE) GymExercise.entries else GymExerciseAlternative.entries
            else ->
                if (profile.gender == Gender.FEMALE) BodyweightExercise.entries else BodyweightExerciseAlt.entries
        }
        // Only an empty name falls back to "Champ"; a blank one is kept.
        val userName = profile.name.ifEmpty { "Champ" }
        val titleText = "$userName, Here Are Your Most Effective Exercises"
        return EffectiveExercisesUiState(
            progress = totalCalories,
            header = titleText,
            items = exercises.map { ExerciseCardUiState(resourceProvider.getString(it.title), it.description) }
        )
    }
}
