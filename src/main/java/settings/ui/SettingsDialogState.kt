/*
 * Describes a picker dialog with up to two columns of items and their selected indices, which
 * defaults to an empty, cancellable, non-scrollable dialog.
 */
package settings.ui

data class SettingsDialogState(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val suffix: String = "",
    val isScrollable: Boolean = false,
    val isCancellable: Boolean = true,
    val leftItemIndex: Int = 0,
    val rightItemIndex: Int = 0,
    val leftItems: List<String> = emptyList(),
    val rightItems: List<String> = emptyList(),
)
