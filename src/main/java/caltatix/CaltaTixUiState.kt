/*
 * Bundles the display state for the header, equipment, optional warm-up and cool-down sections and
 * muscle load, with defaults so an instance can exist before content loads.
 */
package caltatix

import app.workout.progress.MusclesLoadUiState

data class CaltaTixUiState(
    val header: HeaderUiState = HeaderUiState(),
    val equipment: EquipmentSectionUiState = EquipmentSectionUiState(),
    val warmUpSection: ExpandExerciseSectionUiState? = null,
    val coolDownSection: ExpandExerciseSectionUiState? = null,
    val musclesLoadUiState: MusclesLoadUiState = MusclesLoadUiState(),
    val allContentIsLoaded: Boolean = false,
)
