/*
 * Immutable UI state for one selectable area item, with its text and selection flag.
 */
package app.onboarding4

data class BodyItemAreaUiState(
    val id : String,
    val text:String, val isSelected:Boolean
)
