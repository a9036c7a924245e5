/*
 * Domain state for the program settings screen: setting rows, an optional open dialog, and nested
 * change-plan and reset-overlay states, each built from its defaults.
 */
package app.workout.reset

import app.settings.state.SettingsItemState
import settings.ui.SettingsDialogState

data class ProgramSettingsState(
    val items: List<SettingsItemState> = emptyList(),
    val dialog: SettingsDialogState? = null,
    val changeWorkoutPlanState: ChangeWorkoutPlanState = ChangeWorkoutPlanState(),
    val resetWorkoutPlanOverlayState: ResetWorkoutPlanOverlayState = ResetWorkoutPlanOverlayState(),
)
