/*
 * Display-ready section: a resolved title string and an immutable list of selectable items.
 */
package equipment.environment2

import settings.ui.SelectableItemUiState
import kotlinx.collections.immutable.ImmutableList

data class EquipmentEnvironmentSectionUiState(
    val title: String,
    val items: ImmutableList<SelectableItemUiState>,
)
