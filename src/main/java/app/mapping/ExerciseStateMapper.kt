/*
 * Converts a PrireRixState into the PrireRixUiState used to rate an exercise, resolving every
 * label through ResourceProvider.
 */
package app.mapping

import androidx.compose.ui.graphics.Color
import app.measurement.ResourceProvider
import app.prirerix.ExerciseRowState
import app.prirerix.PersonalizationDifficulty
import app.prirerix.PrireRixPointUiState
import app.prirerix.PrireRixRatingUiState
import app.prirerix.PrireRixState
import app.prirerix.PrireRixUiState
import kotlinx.collections.immutable.toImmutableList

class ExerciseStateMapper(private val resourceProvider: ResourceProvider) {
    /**
     * A complete state returns a UI state that carries only the completion flag. A missing
     * exercise returns null, so callers must handle having no UI state.
     */
    fun toUiState(state: PrireRixState): PrireRixUiState? {
        if (state.isComplete) {
            return PrireRixUiState(isComplete = true)
        }

        val exercise = state.exercise ?: return null

        // Builds one point for each PersonalizationDifficulty entry, in declaration order. Only
        // the entry whose index equals selectedPointIndex is marked selected.
        val points = PersonalizationDifficulty.entries.mapIndexed { index, difficulty ->
            PrireRixPointUiState(
                color = Color(difficulty.color),
                name = resourceProvider.getString(difficulty.labelRes),
                isSelected = index == state.selectedPointIndex,
            )
        }.toImmutableList()
        // selectedPointIndex must be a valid index into entries, or this lookup throws.
        val successPoint = PersonalizationDifficulty.entries[state.selectedPointIndex]
        val rounds = exercise.rounds
        // rounds must not be empty, because last() throws otherwise. Reps and weight come only
        // from the final round.
        val reps = rounds.last().selectedIndex
        val weight = rounds.last().selectedWeight
        // For example, 3 rounds whose last has selectedIndex 10 and selectedWeight 20 give "3 sets
        // x 10 reps x 20".
        val subtitle = "${rounds.size} sets x $reps reps x $weight"
        return PrireRixUiState(
            ratingState = PrireRixRatingUiState(
                points = points,
                exercise =
                    ExerciseRowState(
                        imageUrl = exercise.musclesImage,
                        name = exercise.name,
                        description = subtitle,
                    ),
                title = resourceProvider.getString(successPoint.labelRes),
                description = resourceProvider.getString(successPoint.iconRes),
                selectedPointIndex = state.selectedPointIndex,
            ),
            isIntroOverlayVisible = state.isIntroOverlayVisible,
            isPrireRixVisible = state.isPrireRixVisible,
            isImprovePersonalizationVisible = state.isImprovePersonalizationVisible,
            isComplete = state.isComplete,
        )
    }
}
