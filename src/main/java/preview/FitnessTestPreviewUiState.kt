/*
 * Holds the preview's exercise list, empty by default; FitnessTestPreviewMapper supplies three
 * entries.
 */
package preview

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FitnessTestPreviewUiState(
    val exercises: ImmutableList<ExercisePreviewUiState> = persistentListOf()
)
