/*
 * Holds one selectable option's identity, display data, and selection and lock flags.
 */
package settings.ui

data class SettingsSelectableItemState(
    val id: String,
    val title: String,
    val image: Any?,
    val isSelected: Boolean,
    val isLocked: Boolean
)
