/*
 * Immutable UI model for the goal-change screen; its empty defaults are what shows before the view
 * model emits.
 */
package goal.settings

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import settings.ui.SelectableItemUiState

data class ChangeGoalUiState(
    val isResetProgressOverlayVisible: Boolean = false,
    val items: ImmutableList<SelectableItemUiState> = emptyList<SelectableItemUiState>().toImmutableList(),
)
