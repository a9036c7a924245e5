/*
 * Builds the picker dialog for editing one profile question, given its numeric id and the current
 * UserProfile. itemForQuestion resolves the id to a ProfileQuestion and hands it to the builder
 * for fitness level, workout duration or weekly schedule. Each builder lists the choices as
 * strings and points leftItemIndex at the profile's current value.
 */
package app.profilesetup

import app.fitness.FitnessLevel
import app.fitness.UserProfile
import app.fitness.WorkoutDuration
import app.measurement.ResourceProvider
import app.settings3.UiStrings
import app.workout.reset.ProfileQuestion
import settings.ui.SettingsDialogState

class ProfileQuestionItemFactory(
    private val resourceProvider: ResourceProvider,
) {
    fun itemForQuestion(
        questionId: Int,
        profile: UserProfile,
    ): SettingsDialogState? {
        // Unknown ids return null, as do questions that have no picker here.
        val question = ProfileQuestion.entries.firstOrNull { it.id == questionId } ?: return null
        // There is no else branch, so a new ProfileQuestion entry will not compile until it is
        // added to one of these branches.
        return when (question) {
            ProfileQuestion.FITNESS_LEVEL -> buildFitnessLevelItem(question, profile)
            ProfileQuestion.WORKOUT_DURATION -> buildDurationItem(question, profile)
            ProfileQuestion.WORKOUT_SCHEDULE -> buildScheduleItem(question, profile)
            ProfileQuestion.WORKOUT_PLAN,
            ProfileQuestion.EQUIPMENT,
            ProfileQuestion.GOAL,
            ProfileQuestion.HEALTH_RESTRICTIONS,
            ProfileQuestion.PROFILE,
            -> null
        }
    }

    private fun buildFitnessLevelItem(
        item: ProfileQuestion,
        profile: UserProfile,
    ): SettingsDialogState = SettingsDialogState(
        id = item.id,
        title = resourceProvider.getString(item.titleRes),
        suffix = "",
        isScrollable = false,
        leftItemIndex = profile.fitnessLevel.ordinal,
        leftItems = FitnessLevel.entries.map { fitnessLevelLabel(it) },
    )

    /**
     * Public, unlike the other builders, so callers can set isDeferred, which becomes
     * isCancellable. The other dialogs leave isCancellable at its default.
     */
    fun buildDurationItem(
        item: ProfileQuestion,
        profile: UserProfile,
        isDeferred: Boolean = true,
    ): SettingsDialogState {
        // Durations are stored in seconds and shown in minutes
        val options =
            buildList {
                // Integer division drops partial minutes: 1800 seconds shows as "30", and 90
                // seconds as "1".
                WorkoutDuration.allSecondsFor(profile.preferredEnvironment).forEach { seconds ->
                    add((seconds / 60).toString())
                }
            }
        // allSecondsFor is called a second time, so both calls must return the same order for the
        // index to match the options. A stored duration missing from the list gives -1, which
        // coerceAtLeast turns into the first option.
        val selectedIndex = WorkoutDuration.allSecondsFor(profile.preferredEnvironment).indexOf(profile.preferredWorkoutDuration)
        return SettingsDialogState(
            id = item.id,
            title = resourceProvider.getString(item.titleRes),
            subtitle = resourceProvider.getString(UiStrings.DURATION_SUBTITLE),
            suffix = resourceProvider.getString(UiStrings.DURATION_SUFFIX),
            isScrollable = true,
            leftItemIndex = selectedIndex.coerceAtLeast(0),
            leftItems = options,
            isCancellable = isDeferred,
        )
    }

    private fun buildScheduleItem(
        item: ProfileQuestion,
        profile: UserProfile,
    ): SettingsDialogState {
        val options = buildList { for (i in 1..7) add(i.toString()) }
        // Frequencies 1 to 7 map to indices 0 to 6, so 3 days selects "3". This index is not
        // clamped the way the duration index is.
        val selectedIndex = profile.trainingFrequency - 1
        return SettingsDialogState(
            id = item.id,
            title = resourceProvider.getString(item.titleRes),
            suffix = resourceProvider.getString(UiStrings.SCHEDULE_SUBTITLE),
            isScrollable = true,
            leftItems = options,
            leftItemIndex = selectedIndex,
        )
    }

    private fun fitnessLevelLabel(level: FitnessLevel): String = when (level) {
        FitnessLevel.BEGINNER -> resourceProvider.getString(UiStrings.BEGINNER)
        FitnessLevel.INTERMEDIATE -> resourceProvider.getString(UiStrings.INTERMEDIATE)
        FitnessLevel.ADVANCED -> resourceProvider.getString(UiStrings.ADVANCED)
    }
}
