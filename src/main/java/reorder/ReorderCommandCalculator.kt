/*
 * Turns the list position where an exercise was dropped into a SupersetMove. calculate looks
 * backward from the drop index for a SupersetHeader that no SupersetBottom closes, and forward for
 * a SupersetBottom with no SupersetHeader before it. Finding both places the drop inside that
 * superset, with an index relative to its header. Otherwise the move is outside, and
 * adjustForSupersets shifts the index back for superset rows above it.
 */
package reorder

import app.superset.SupersetMove
import workout.ui.WorkoutUIItem
import kotlinx.collections.immutable.ImmutableList

class ReorderCommandCalculator {

    /** Moves the index back by the span of every superset found at or above it. */
    private fun adjustForSupersets(
        items: ImmutableList<WorkoutUIItem>,
        referenceIndex: Int
    ): Int {
        var headerIndex = -1
        var footerIndex = -1
        var updatedIndex = referenceIndex
        var i = referenceIndex

        while (i >= 0) {
            if (items[i] is WorkoutUIItem.SupersetBottom) footerIndex = i
            if (items[i] is WorkoutUIItem.SupersetHeader) headerIndex = i
            if (headerIndex != -1 && footerIndex != -1) {
                // Example: header at 1, bottom at 4 and referenceIndex 6 give 6 - (4 - 1) = 3.
                updatedIndex = updatedIndex - (footerIndex - headerIndex)
                // continue above the superset that was just counted
                i = headerIndex - 1
                headerIndex = -1
                footerIndex = -1
                continue
            }
            i--
        }

        return updatedIndex
    }

    /**
     * Determines what SupersetMove command to emit based on where the exercise was dropped.
     */
    fun calculate(
        exercisePrimaryId: String,
        relocatedIndex: Int,
        items: ImmutableList<WorkoutUIItem>
    ): SupersetMove {
        var lastHeaderIndex = -1
        var lastFooterIndex = -1

        // look backwards for superset boundaries
        for (i in relocatedIndex downTo 0) {
            // Stopping at a bottom means a header of an earlier, already closed superset is never
            // taken.
            if (items[i] is WorkoutUIItem.SupersetBottom) break
            if (items[i] is WorkoutUIItem.SupersetHeader) lastHeaderIndex = i
        }
        // look forwards
        for (i in relocatedIndex until items.size) {
            if (items[i] is WorkoutUIItem.SupersetHeader) break
            if (items[i] is WorkoutUIItem.SupersetBottom) lastFooterIndex = i
        }

        return when {
            lastHeaderIndex == -1 && lastFooterIndex == -1 -> {
                // relocatedIndex must be a valid index. A warm-up or cooldown row at the drop
                // point counts as inside its own set and keeps the absolute index.
                if ((items[relocatedIndex] as? WorkoutUIItem.ExerciseUIItem)?.isWarmUpOrCooldown == true) {
                    SupersetMove.MovedInsideSuperset(exercisePrimaryId, items[relocatedIndex].setId, relocatedIndex)
                } else {
                    SupersetMove.MovedOutsideSuperset(exercisePrimaryId, adjustForSupersets(items, relocatedIndex))
                }
            }
            lastHeaderIndex != -1 && lastFooterIndex != -1 -> {
                SupersetMove.MovedInsideSuperset(
                    exercisePrimaryId,
                    items[lastHeaderIndex].setId,
                    relocatedIndex - lastHeaderIndex - 1
                )
            }
            else -> {
                SupersetMove.MovedOutsideSuperset(exercisePrimaryId, adjustForSupersets(items, relocatedIndex))
            }
        }
    }
}
