/*
 * Converts a QuataVioState snapshot into a QuataVioUiState made of one tile list per form section,
 * plus flags copied from the state. It reads only its argument and ResourceProvider strings. The
 * chosen workout type and location decide which tiles are disabled: the type limits the intensity
 * tiles, the location limits the workout type tiles, and both together limit the target muscle
 * group tiles.
 */
package app.workout.mapper3

import app.fitness.Gender
import app.measurement.ResourceProvider
import app.workout.Environment
import app.workout.ui2.CustomWorkoutType
import app.workout.ui2.QuataVioState
import app.workout.ui2.QuataVioTileImageUiState
import app.workout.ui2.QuataVioSettingsItemUiState
import app.workout.ui2.QuataVioTileUiState
import app.workout.ui2.QuataVioUiState
import app.workout.ui2.WorkoutIntensity
import app.workout.ui2.WorkoutTargetMusclesGroup
import app.workout5.WorkoutStrings

class WorkoutFormMapper(private val resourceProvider: ResourceProvider) {

    fun buildFormState(state: QuataVioState): QuataVioUiState {
        // && binds tighter than ||, so the condition reads (HIIT and not HIGH) or RECOVERY: HIIT
        // disables LOW and MEDIUM, and RECOVERY disables all three levels.
        val workoutIntensityList = WorkoutIntensity.entries.map { level ->
            // HIIT allows only high intensity; recovery allows none
            val isDisabled =
                state.customWorkoutType == CustomWorkoutType.HIIT && level != WorkoutIntensity.HIGH ||
                        state.customWorkoutType == CustomWorkoutType.RECOVERY

            // A disabled level is never selected, so HIIT with a stored LOW intensity shows no
            // selected intensity tile.
            val isSelected = state.intensity == level && !isDisabled
            QuataVioTileImageUiState(
                id = level.label,
                isDisabled = isDisabled,
                title = resourceProvider.getString(
                    when (level) {
                        WorkoutIntensity.LOW -> WorkoutStrings.lowIntensityLabel
                        WorkoutIntensity.MEDIUM -> WorkoutStrings.mediumIntensityLabel
                        WorkoutIntensity.HIGH -> WorkoutStrings.highIntensityLabel
                    }
                ),
                image = when {
                    // The disabled check comes first, so a disabled level always gets iconRes
                    // whatever its selection.
                    isDisabled -> level.iconRes
                    isSelected -> level.subtitleRes
                    else -> level.titleRes
                },
                isSelected = isSelected
            )
        }

        // Location tiles come in this fixed order, GYM first, and none is ever disabled.
        val environments = listOf(
            Environment.GYM,
            Environment.HOME
        )
        val locationList = environments.map { environment ->
            QuataVioTileUiState(
                id = environment.value,
                title = when (environment) {
                    // These titles are literal strings, not ResourceProvider lookups, and the when
                    // has no else, so a new Environment value needs a branch here.
                    Environment.HOME -> "Home"
                    Environment.GYM -> "Gym"
                },
                isEnabled = true,
                isSelected = environment == state.location
            )
        }

        // A tile is selected only when it equals state.time, so a time that is not among the
        // presets leaves every time tile unselected.
        val workoutTimeList = state.timePresets.map {
            QuataVioTileUiState(
                id = it.value,
                title = resourceProvider.getString(WorkoutStrings.durationFormat, it.minutes),
                isEnabled = true,
                isSelected = it == state.time
            )
        }

        val targetMusclesFullBody = WorkoutTargetMusclesGroup.FULL_BODY
        // isSelected is copied from the state even for a disabled tile, unlike the intensity
        // tiles, which clear it.
        val targetMusclesList = state.targetMuscles.map {
            QuataVioTileUiState(
                id = it.group.value,
                isEnabled = when (state.location) {
                    // At home only STRENGTH and CALISTHENICS enable every group; with HOME and
                    // HIIT, for example, only FULL_BODY stays enabled.
                    Environment.HOME -> {
                        state.customWorkoutType == CustomWorkoutType.STRENGTH ||
                                state.customWorkoutType == CustomWorkoutType.CALISTHENICS ||
                                it.group == targetMusclesFullBody
                    }

                    Environment.GYM -> true
                },
                title = resourceProvider.getString(
                    when (it.group) {
                        WorkoutTargetMusclesGroup.FULL_BODY -> WorkoutStrings.fullBodyLabel
                        WorkoutTargetMusclesGroup.UPPER_BODY -> WorkoutStrings.upperBodyLabel
                        WorkoutTargetMusclesGroup.LOWER_BODY -> WorkoutStrings.lowerBodyLabel
                    }
                ),
                isSelected = it.isSelected
            )
        }

        // The load tiles below are built for every workout type, and only this flag tells whether
        // the section is usable.
        val targetMusclesLoadEnabled =
            state.customWorkoutType == CustomWorkoutType.STRENGTH ||
                    state.customWorkoutType == CustomWorkoutType.CALISTHENICS
        // The title is looked up from musclesImageRes, and any gender other than FEMALE gets
        // titleRes as the image.
        val targetMusclesLoadList = state.targetMusclesLoad.map {
            QuataVioTileImageUiState(
                id = it.muscle.key,
                title = resourceProvider.getString(it.muscle.musclesImageRes),
                isSelected = it.isSelected,
                image = if (state.gender == Gender.FEMALE) it.muscle.imageRes else it.muscle.titleRes
            )
        }

        // A type stays selected even when disabled, so RECOVERY chosen at home remains selected
        // but disabled after switching to GYM.
        val workoutCategoriesList = CustomWorkoutType.entries.map { type ->
            val enabled = when (state.location) {
                Environment.HOME -> true
                // Only strength workouts are available in the gym
                Environment.GYM -> type == CustomWorkoutType.STRENGTH
            }
            QuataVioTileUiState(
                id = type.label,
                title = resourceProvider.getString(
                    when (type) {
                        CustomWorkoutType.STRENGTH -> WorkoutStrings.strengthLabel
                        CustomWorkoutType.RECOVERY -> WorkoutStrings.recoveryLabel
                        CustomWorkoutType.CALISTHENICS -> WorkoutStrings.calisthenicsLabel
                        CustomWorkoutType.HIIT -> WorkoutStrings.hiitLabel
                    }
                ),
                isEnabled = enabled,
                isSelected = state.customWorkoutType == type,
                isNew = type == CustomWorkoutType.CALISTHENICS
            )
        }

        return QuataVioUiState(
            intensity = workoutIntensityList,
            locationTiles = locationList,
            timeTiles = workoutTimeList,
            targetMusclesTiles = targetMusclesList,
            targetMusclesLoadTiles = targetMusclesLoadList,
            workoutTypeTiles = workoutCategoriesList,
            settingsItems = state.settingsItems.map {
                // The subtitle is the count as text, so 3 becomes "3", and isConfigured is true
                // even for a count of 0.
                QuataVioSettingsItemUiState(
                    id = it.id,
                    title = it.text,
                    subtitle = it.count.toString(),
                    isConfigured = true
                )
            },
            superSetsVisible = state.superSetsVisible,
            superSetsEnabled = state.superSetsEnabled,
            targetMusclesLoadEnabled = targetMusclesLoadEnabled,
            isLoading = state.isLoading
        )
    }
}
