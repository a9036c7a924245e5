/*
 * Maps a CaltaTixState into the CaltaTixUiState shown on screen: a header, an equipment section,
 * optional warm-up and cool-down rows, and a muscle-load block. toUiState is the only public
 * entry; it checks that a workout and a profile are present and then calls the private builders
 * one after another. All visible text comes from resourceProvider strings and formats, and
 * equipment icons and labels come from equipmentMapper. If workout or profile is null, the screen
 * gets a default CaltaTixUiState with none of these parts built.
 */
package app.workout6

import app.measurement.ResourceProvider
import app.theme.ColorPalette
import app.workout.Workout
import app.workout.equipment.EquipmentMapper
import app.workout.progress.MusclesLoadUiState
import workout.ui2.StringKeys
import androidx.compose.ui.text.capitalize
import strings.WorkoutStrings
import preview.EquipmentItemUiState
import caltatix.EquipmentSectionUiState
import caltatix.ExpandExerciseSectionUiState
import caltatix.ExpandedSetSection
import caltatix.HeaderUiState
import caltatix.CaltaTixState
import caltatix.CaltaTixUiState
import mapper.MuscleNameFormatter
import androidx.compose.ui.text.intl.Locale

class WorkoutUiMapper(
    private val equipmentMapper: EquipmentMapper,
    private val resourceProvider: ResourceProvider,
    private val muscleLoadUIMapper: MuscleNameFormatter
) {

    private fun buildExerciseUi(
        workout: Workout,
        profileName: String,
        state: CaltaTixState,
        totalDuration: Int
    ): HeaderUiState {

        // Custom workouts get a fixed label; otherwise the preset label is formatted with the
        // profile name.
        val captionText = when {

            state.isCustom ->
                resourceProvider.getString(WorkoutStrings.customLabel)

            else ->
                resourceProvider.getString(
                    WorkoutStrings.presetLabel,
                    profileName
                )
        }

        // The caption background is the same fixed color for both caption kinds.
        val captionBgColor = ColorPalette.lime100

        val duration = totalDuration.toString()

        // Splits on single spaces and capitalizes each word with the current locale, e.g. "full
        // body" becomes "Full Body"; repeated spaces give empty pieces that are rejoined, so
        // spacing is kept.
        val bodyType = workout.data.presetName
            .split(" ")
            .joinToString(" ") {
                it.capitalize(Locale.current)
            }

        // A missing intensity becomes an empty string, but it is still passed through
        // intensityFormat, so the formatted label appears with nothing filled in.
        val intensityText =
            workout.data.intensity?.value
                ?.let { it.capitalize(Locale.current) }
                ?: ""

        val intensity =
            resourceProvider.getString(
                WorkoutStrings.intensityFormat,
                intensityText
            )

// goal
        val goal = resolveCategoryLabel(workout.isRecovery, workout.data.presetType)


        return HeaderUiState(
            captionText = captionText,
            captionBgColor = captionBgColor,
            duration = duration,
            bodyType = bodyType,
            intensity = intensity,
            goal = goal
        )
    }


    private fun buildMuscleLoadUi(
        state: CaltaTixState,
        workout: Workout
    ): MusclesLoadUiState {

        // filterIsInstance drops any non-String entries before localizing; an empty list gives an
        // empty string.
        val primaryMuscles = workout.data.muscleGroupsPrimary
            .let { muscleLoadUIMapper.localizeMuscles(it.filterIsInstance<String>()) }
            .joinToString(", ")

        val secondaryMuscles = workout.data.muscleGroupsSecondary
            .let { muscleLoadUIMapper.localizeMuscles(it.filterIsInstance<String>()) }
            .joinToString(", ")

        return MusclesLoadUiState(
            image = state.muscleLoadData,
            primaryMuscles = primaryMuscles,
            secondaryMuscles = secondaryMuscles
        )
    }

    private fun buildMetricUi(title: String, section: ExpandedSetSection): ExpandExerciseSectionUiState {

        // Integer division truncates, so 150 becomes 2 and 59 becomes 0; a null duration yields an
        // empty string rather than a formatted zero.
        val duration =
            section.duration?.let {
                resourceProvider.getString(
                    WorkoutStrings.metricFormat,
                    it / 60
                )
            }.orEmpty()

        return ExpandExerciseSectionUiState(
            title = title,
            duration = duration,
            isEnabled = section.enabled,
            isExpanded = section.expanded
        )
    }

    /**
     * Recovery takes precedence over type; only the exact lowercase "cardio" selects the cardio
     * label, and every other type, including an empty one, falls to strength.
     */
    private fun resolveCategoryLabel(
        isRecovery: Boolean,
        type: String,
    ): String = resourceProvider.getString(
        when {
            isRecovery -> WorkoutStrings.recoveryLabel
            type == "cardio" -> WorkoutStrings.cardioLabel
            else -> WorkoutStrings.strengthLabel
        }
    )

    fun toUiState(
        state: CaltaTixState
    ): CaltaTixUiState {

        // Either missing input short-circuits to the default UI state before any string lookups
        // happen.
        val workout = state.workout ?: return CaltaTixUiState()
        val profile = state.profile ?: return CaltaTixUiState()
        // The total is computed once here and handed to the header builder.
        val totalDuration = state.getTotalDuration()
        // exercise
        val  exercise = buildExerciseUi(workout, profile.name, state, totalDuration)

        // equipment
        val equipmentHeaderTitle = resourceProvider.getString(
            WorkoutStrings.equipmentCountFormat,
            state.equipment.size,
        )

        // One item per equipment entry, in list order; the header count above uses the same list
        // size, so duplicates are counted and shown twice.
        val equipmentItems = state.equipment.map { e ->
            EquipmentItemUiState(
                iconRes = equipmentMapper.getIconRes(e),
                textRes = equipmentMapper.getLabelRes(e),
            )
        }

        val equipment = EquipmentSectionUiState(
            headerTitle = equipmentHeaderTitle,
            equipment = equipmentItems,
        )

        // warmUpSection
        val warmUpSection = state.warmUpSection?.let { m ->
            buildMetricUi(resourceProvider.getString(StringKeys.warmUp), m)
        }

        // coolDownSection
        val coolDownSection = state.coolDownSection?.let { m ->
            buildMetricUi(resourceProvider.getString(StringKeys.coolDown), m)
        }
        // Built after the other sections; it reads the muscle groups from the workout and
        // muscleLoadData from the state.
        val musclesLoadUiState = buildMuscleLoadUi(state, workout)
        // all content is loaded
        val allContentIsLoaded = state.allContentIsLoaded

        return CaltaTixUiState(
            header = exercise,
            equipment = equipment,
            warmUpSection = warmUpSection,
            coolDownSection = coolDownSection,
            musclesLoadUiState = musclesLoadUiState,
            allContentIsLoaded = allContentIsLoaded
        )
    }
}
