/*
 * Immutable state for the keep-subscription screen, defaulting to every reason entry, not loading,
 * first item selected.
 */
package app.settings.keep

import keepsubscription.KeepReasonItem

data class KeepSubsState(
    val items: List<KeepReasonItem> = KeepReasonItem.entries,
    val isLoading: Boolean = false,
    val selectedItemIndex: Int = 0
)
