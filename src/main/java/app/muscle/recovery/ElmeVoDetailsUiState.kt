/*
 * Display-ready details state whose defaults are an empty title and description, no items and a
 * visible edit button. Each Item keeps its percent as preformatted text next to a raw slider
 * value.
 */
package app.muscle.recovery

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ElmeVoDetailsUiState(
	val title: String = "",
	val description: String = "",
	val isEditButtonVisible: Boolean = true,
	val isLoading: Boolean = false,
	val items: ImmutableList<Item> = persistentListOf(),
) {
	data class Item(
		val id: String,
		val muscleImage: Int,
		val title: String,
		val percent: String,
		val sliderValue: Float,
		val color: Int,
		val isEditing: Boolean,
	)
}
