/*
 * Converts domain goal state into the screen's UI state by copying each item field for field into
 * an immutable list.
 */
package goal.settings

import kotlinx.collections.immutable.toImmutableList
import settings.ui.SelectableItemUiState

class ChangeGoalUiStateMapper {
    /**
     * initialGoal is not carried over, so the UI state cannot tell which goal the profile started
     * with.
     */
    fun toUiState(state: ChangeGoalState): ChangeGoalUiState {
        return ChangeGoalUiState(
            isResetProgressOverlayVisible = state.isResetProgressOverlayVisible,
            items = state.items
                .map { item ->
                    SelectableItemUiState(
                        id = item.id,
                        title = item.title,
                        image = item.image,
                        isSelected = item.isSelected,
                        isLocked = item.isLocked,
                    )
                }
                .toImmutableList()
        )
    }
}
