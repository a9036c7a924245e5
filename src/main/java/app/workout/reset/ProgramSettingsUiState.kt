/*
 * UI-facing counterpart of the program settings state, holding immutable equipment rows, an
 * optional dialog model, and display states for the change-plan sheet and reset overlay, all
 * starting empty.
 */
package app.workout.reset

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import settings.ui.EquipmentUi
import settings.ui.SettingsDialogUiState

data class ProgramSettingsUiState(
    val items: ImmutableList<EquipmentUi> = emptyList<EquipmentUi>().toImmutableList(),
    val dialog: SettingsDialogUiState? = null,
    val changeWorkoutPlanUiState: ChangeWorkoutPlanUiState = ChangeWorkoutPlanUiState(),
    val resetWorkoutPlanOverlayUiState: ResetWorkoutPlanOverlayUiState = ResetWorkoutPlanOverlayUiState(),
)
