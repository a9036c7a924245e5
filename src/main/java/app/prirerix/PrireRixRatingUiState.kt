/*
 * Rating section content: the points to pick from, the exercise row, the texts and the chosen
 * index.
 */
package app.prirerix

import kotlinx.collections.immutable.ImmutableList

data class PrireRixRatingUiState(
    val points: ImmutableList<PrireRixPointUiState>,
    val exercise: ExerciseRowState,
    val title: String,
    val description: String,
    val selectedPointIndex: Int,
)
