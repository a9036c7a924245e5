/*
 * Display model for one selectable, lockable settings option whose image is typed Any? and may be
 * null.
 */
package settings.ui

data class SelectableItemUiState(
    val id: String,
    val title: String,
    val image: Any?,
    val isSelected: Boolean,
    val isLocked: Boolean,
) {
    /**
     * Replaces the generated toString, labelling output SettingsSelectableItemUiState.
     */
    override fun toString(): String {
        return "SettingsSelectableItemUiState(id=$id, title=$title, image=$image, isSelected=$isSelected, isLocked=$isLocked)"
    }
}
