/*
 * Holds selectable settings rows as a plain list, empty by default.
 */
package settings.ui

data class HealthRestrictionsState(
    val items: List<SettingsSelectableItemState> = emptyList(),
)
