/*
 * Builds the program-settings screen's UI state from its domain state. Equipment items and the
 * optional dialog are copied field by field into UI types with immutable lists, and a null dialog
 * stays null. The workout-plan picker is assembled inline. Its home section holds a default item
 * and a calisthenics item, and its gym section holds one default item, with every title and hint
 * coming from the resource provider. The reset overlay is built separately by buildSettings.
 */
package app.preset

import app.fitness.TrainingLocation
import app.measurement.ResourceProvider
import app.settings3.UiStrings
import app.workout.reset.ChangeWorkoutPlanState
import app.workout.reset.ChangeWorkoutPlanUiState
import app.workout.reset.ProgramSettingsState
import app.workout.reset.ProgramSettingsUiState
import app.workout.reset.ResetWorkoutPlanOverlayState
import app.workout.reset.ResetWorkoutPlanOverlayUiState
import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf

class PresetScreenMapper(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Item and dialog fields are copied unchanged; only the plan picker and the reset overlay add
     * resource strings.
     */
    fun map(
        state: ProgramSettingsState
    ): ProgramSettingsUiState = ProgramSettingsUiState(
        items = state.items.map { item ->
            EquipmentUi(
                id = item.id,
                title = item.title,
                value = item.value,
                isCategory = item.isCategory
            )
        }.toImmutableList(),
        dialog = state.dialog?.let { dialog ->
            SettingsDialogUiState(
                id = dialog.id,
                title = dialog.title,
                subtitle = dialog.subtitle,
                suffix = dialog.suffix,
                isScrollable = dialog.isScrollable,
                isCancellable = dialog.isCancellable,
                leftItemIndex = dialog.leftItemIndex,
                rightItemIndex = dialog.rightItemIndex,
                leftItems = dialog.leftItems.toImmutableList(),
                rightItems = dialog.rightItems.toImmutableList()
            )
        },
        changeWorkoutPlanUiState = run {
            // Selection is derived here rather than stored: at most one of the three items is
            // selected, chosen from the environment and the calisthenics flag.
            val changeWorkoutPlanState = state.changeWorkoutPlanState

            // For example, HOME with isCalisthenicsEnabled true selects only HOME_CALISTHENICS,
            // and HOME with it false selects only HOME. GYM selects only the gym item whatever the
            // flag is, and any other location selects none.
            val homeEnvironment = changeWorkoutPlanState.environment == TrainingLocation.HOME

            // The home default item and the gym item share the defaultPlanTitle string, so they
            // are told apart by section and by WorkoutPlanType id.
            ChangeWorkoutPlanUiState(
                homeSection = ChangeWorkoutPlanUiState.Section(
                    title = resourceProvider.getString(UiStrings.homeSectionTitle),
                    description = resourceProvider.getString(UiStrings.homeSectionHint),
                    items = persistentListOf(
                        *arrayOf(
                            ChangeWorkoutPlanUiState.Section.Item(
                                id = ChangeWorkoutPlanState.WorkoutPlanType.HOME.id,
                                title = resourceProvider.getString(UiStrings.defaultPlanTitle),
                                isSelected = homeEnvironment &&
                                        !changeWorkoutPlanState.isCalisthenicsEnabled
                            ),
                            ChangeWorkoutPlanUiState.Section.Item(
                                id = ChangeWorkoutPlanState.WorkoutPlanType.HOME_CALISTHENICS.id,
                                title = resourceProvider.getString(UiStrings.calisthenicsPlanTitle),
                                isSelected = homeEnvironment &&
                                        changeWorkoutPlanState.isCalisthenicsEnabled
                            )
                        )
                    )
                ),
                gymSection = ChangeWorkoutPlanUiState.Section(
                    title = resourceProvider.getString(UiStrings.gymSectionTitle),
                    description = resourceProvider.getString(UiStrings.gymSectionHint),
                    items = persistentListOf(
                        *arrayOf(
                            ChangeWorkoutPlanUiState.Section.Item(
                                id = ChangeWorkoutPlanState.WorkoutPlanType.GYM.id,
                                title = resourceProvider.getString(UiStrings.defaultPlanTitle),
                                isSelected = changeWorkoutPlanState.environment ==
                                        TrainingLocation.GYM
                            )
                        )
                    )
                ),
                isVisible = changeWorkoutPlanState.isVisible
            )
        },

        resetWorkoutPlanOverlayUiState = buildSettings(state.resetWorkoutPlanOverlayState)
    )

    /**
     * Chooses the title and description as a matching pair. When switchFromCalisthenics is true
     * both come from the calisthenics-specific strings, otherwise both use the generic reset
     * strings; visibility is copied as is.
     */
    private fun buildSettings(
        state: ResetWorkoutPlanOverlayState
    ): ResetWorkoutPlanOverlayUiState = ResetWorkoutPlanOverlayUiState(
        description = if (state.switchFromCalisthenics) resourceProvider.getString(UiStrings.resetFromCalisthenicsDescription)
        else resourceProvider.getString(UiStrings.resetDescription),
        title = if (state.switchFromCalisthenics) resourceProvider.getString(UiStrings.resetFromCalisthenicsTitle)
        else resourceProvider.getString(UiStrings.resetTitle),
        isVisible = state.isVisible
    )
}
