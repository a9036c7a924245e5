package settings.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Mirrors SettingsDialogState field for field, with lists held as ImmutableList.
 */
data class SettingsDialogUiState(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val suffix: String = "",
    val isScrollable: Boolean = false,
    val isCancellable: Boolean = true,
    val leftItemIndex: Int = 0,
    val rightItemIndex: Int = 0,
    val leftItems: ImmutableList<String> = emptyList<String>().toImmutableList(),
    val rightItems: ImmutableList<String> = emptyList<String>().toImmutableList(),
)
