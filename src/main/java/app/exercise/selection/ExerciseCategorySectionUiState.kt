/*
 * A titled group of exercise rows shown as one list section.
 */
package app.exercise.selection

import kotlinx.collections.immutable.ImmutableList

data class  ExerciseCategorySectionUiState (
    val title:String,
    val exercises:ImmutableList<ExerciseCategoryItemUiState>,
)
