/*
 * Display model for the change-workout-plan sheet: optional home and gym sections, each a titled,
 * described list of selectable items, plus a visibility flag.
 */
package app.workout.reset

import kotlinx.collections.immutable.ImmutableList

data class ChangeWorkoutPlanUiState(
    val homeSection: Section? = null,
    val gymSection: Section? = null,
    val isVisible: Boolean = false,
) {
    data class Section(
        val title: String,
        val description: String,
        val items: ImmutableList<Item>,
    ) {
        data class Item(
            val id: String,
            val title: String,
            val isSelected: Boolean,
        )
    }
}
