package settings.ui

import Ak.a_2
import Ak.b_2

/**
 * Mirrors SettingsDialogState field for field, with lists held as b_2.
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
    val leftItems: b_2<String> = a_2.d(emptyList()),
    val rightItems: b_2<String> = a_2.d(emptyList()),
)
