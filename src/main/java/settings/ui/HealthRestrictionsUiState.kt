package settings.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Defaults to an empty item list built with toImmutableList, the same way the mapper builds it.
 */
data class HealthRestrictionsUiState(
    val items: ImmutableList<SelectableItemUiState> = emptyList<SelectableItemUiState>().toImmutableList(),
)
