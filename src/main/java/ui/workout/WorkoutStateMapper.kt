/*
 * Builds the program settings screen state from a user profile. updateState rebuilds the settings
 * rows with buildItems, which walks the ProfileQuestion entries and turns profile fields into
 * localized labels through the resource provider and goal mapper. It also syncs the workout plan
 * sub-state with the profile. toGoalPrompt hands the dialog for a single question to the item
 * factory.
 */
package ui.workout

import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.measurement.ResourceProvider
import app.profilesetup.ProfileQuestionItemFactory
import app.settings.state.SettingsItemState
import app.settings3.UiStrings
import app.workout.reset.ProfileQuestion
import app.workout.reset.ProgramSettingsState
import settings.ui.FitnessGoalMapper
import settings.ui.SettingsDialogState

class WorkoutStateMapper(
    private val resourceProvider: ResourceProvider,
    private val changeGoalMapper: FitnessGoalMapper,
    private val dialogStateMapper: ProfileQuestionItemFactory
) {
    /**
     * Returns whatever the factory gives for that index, which may be null.
     */
    fun toGoalPrompt(index: Int, profile: UserProfile): SettingsDialogState? {
        return dialogStateMapper.itemForQuestion(index, profile)
    }

    fun updateState(
        state: ProgramSettingsState,
        profile: UserProfile
    ): ProgramSettingsState {
        // Only the items and the plan's calisthenics flag and environment change; the plan's
        // visibility and all other state fields are kept.
        return state.copy(
            items = buildItems(profile),
            changeWorkoutPlanState = state.changeWorkoutPlanState.copy(
                isCalisthenicsEnabled = profile.isCalisthenicsEnabled,
                environment = profile.preferredEnvironment,
                isVisible = state.changeWorkoutPlanState.isVisible
            )
        )
    }

    private fun buildItems(profile: UserProfile): List<SettingsItemState> {
        // One row per ProfileQuestion entry, in enum order, each marked as a category; questions
        // without a branch below get a null value.
        return ProfileQuestion.entries.map { question ->
            SettingsItemState(
                id = question.id,
                title = resourceProvider.getString(question.titleRes),
                value = when (question) {
                    ProfileQuestion.FITNESS_LEVEL -> fitnessLevelLabel(profile.fitnessLevel)
                    ProfileQuestion.GOAL -> changeGoalMapper.getGoalLabel(profile.primaryGoal)
                    ProfileQuestion.WORKOUT_SCHEDULE -> workoutScheduleLabel(profile.trainingFrequency)
                    // The stored duration is integer-divided by 60, so 2700 gives 45 and 90 gives
                    // 1; a missing duration or a null string gives an empty value.
                    ProfileQuestion.WORKOUT_DURATION -> profile.preferredWorkoutDuration?.let { s ->
                        resourceProvider.getString(UiStrings.workout_duration_minutes, s / 60) ?: ""
                    } ?: ""
                    ProfileQuestion.WORKOUT_PLAN -> {
                        workoutPlanLabel(profile)
                    }
                    else -> null
                },
                isCategory = true
            )
        }
    }

    /**
     * The when has no else branch, so each new FitnessLevel constant needs a branch here before
     * this compiles.
     */
    private fun fitnessLevelLabel(level: FitnessLevel): String {
        return when (level) {
            FitnessLevel.BEGINNER -> resourceProvider.getString(UiStrings.level_beginner)
            FitnessLevel.INTERMEDIATE -> resourceProvider.getString(UiStrings.level_intermediate)
            FitnessLevel.ADVANCED -> resourceProvider.getString(UiStrings.level_advanced)
        }
    }

    private fun workoutScheduleLabel(trainingFrequency: Int): String {
        return resourceProvider.getString(UiStrings.workout_schedule_times, trainingFrequency)
    }

    /**
     * Resolves the environment label first, then puts it into the calisthenics or default plan
     * string, chosen by the profile flag.
     */
    private fun workoutPlanLabel(profile: UserProfile): String {
        val environmentLabel = when (profile.preferredEnvironment) {
            TrainingLocation.GYM -> resourceProvider.getString(UiStrings.location_gym)

            TrainingLocation.HOME -> resourceProvider.getString(UiStrings.location_home)
        }
        return if (profile.isCalisthenicsEnabled) {
            resourceProvider.getString(UiStrings.workout_plan_calisthenics, environmentLabel)
        } else {
            resourceProvider.getString(UiStrings.workout_plan_default, environmentLabel)
        }
    }
}
