/*
 * Copies each health restriction item field for field into a SelectableItemUiState, keeping the
 * order, and freezes the result as an immutable list.
 */
package settings.ui

import kotlinx.collections.immutable.toImmutableList


class HealthRestrictionsMapper {
    /**
     * An empty item list yields an empty UI list.
     */
    fun map(state: HealthRestrictionsState): HealthRestrictionsUiState = HealthRestrictionsUiState(
        items = state
            .items
            .map { item ->
                SelectableItemUiState(
                    id = item.id,
                    title = item.title,
                    image = item.image,
                    isSelected = item.isSelected,
                    isLocked = item.isLocked,
                )
            }.toImmutableList(),
    )
}
