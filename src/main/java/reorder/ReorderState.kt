/*
 * Settles drag-and-drop reordering of workout rows. swapByIds runs on each drag step: it swaps two
 * rows and records the origin index, its id and the latest target. reorder then finishes the drop.
 * It either undoes a move into a superset larger than the threshold and marks that superset's rows
 * as shaking, or removes a superset left with at most one row. It then asks
 * ReorderCommandCalculator for a SupersetMove. The pending fields are shared across calls, so
 * swapByIds must come before reorder or no command is produced.
 */
package reorder

import androidx.compose.runtime.mutableStateOf
import workout.ui.WorkoutUIItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

class ReorderState(
    private val reorderCommandCalculator: ReorderCommandCalculator
) {
    /**
     * Latest target index. sliceSuperset and adjustSupersetIfNeeded move it to the dragged row's
     * new position.
     */
    private var pendingTo: Int? = null
    /**
     * Set only on the first swap of a drag, so it keeps the origin index.
     */
    private var pendingFrom: Int? = null
    private var pendingId: String? = null
    /**
     * True after a move was undone; finishReorder then emits no command.
     */
    private var isReordering = false
    /**
     * Null turns off the size check in adjustSupersetIfNeeded.
     */
    private var supersetThreshold: Int? = 3

    private fun resetSupersetBottom(
        items: PersistentList<WorkoutUIItem>
    ): PersistentList<WorkoutUIItem> {
        // Only the last bottom is touched: its divider shows unless it is the final row.
        val bottomIndex = items.indexOfLast { it is WorkoutUIItem.SupersetBottom }
        if (bottomIndex == -1) return items
        val bottom = items[bottomIndex] as WorkoutUIItem.SupersetBottom
        val isLast = bottomIndex == items.lastIndex
        return items.set(bottomIndex, bottom.copy(dividerIsVisible = !isLast))
    }

    private fun noReorder(items: ImmutableList<WorkoutUIItem>): ReorderResult {
        clearPending()
        return ReorderResult(items, null)
    }

    /**
     * pendingId is left as is; the next swapByIds overwrites it because pendingFrom is null again.
     */
    private fun clearPending() {
        pendingTo = null
        pendingFrom = null
        isReordering = false
    }

    /** Removes the header and the following entry of a superset holding at most one item around [from]. */
    private fun sliceSuperset(
        item: WorkoutUIItem,
        from: Int,
        items: ImmutableList<WorkoutUIItem>
    ): ImmutableList<WorkoutUIItem>? {
        // Takes the nearest header at or above from, without checking for a bottom in between.
        val superset = (from downTo 0).firstOrNull {
            items[it] is WorkoutUIItem.SupersetHeader
        } ?: -1

        val slice = (from until items.size).firstOrNull {
            items[it] is WorkoutUIItem.SupersetBottom
        } ?: -1

        // A gap of at most 2 means at most one row between header and bottom. The bottom is
        // removed first so the header index stays valid.
        if (superset != -1 && slice != -1 && (slice - superset) <= 2) {
            val updatedList = items.toPersistentList().removeAt(slice).removeAt(superset)
            pendingTo = updatedList.indexOf(item)
            return updatedList
        }

        return null
    }

    /** Undoes the move into a superset that exceeds the threshold and marks its entries as shaking. */
    private fun adjustSupersetIfNeeded(
        indexOfRemoval: Int,
        indexOfInsertion: Int,
        items: ImmutableList<WorkoutUIItem>,
        insertionItem: WorkoutUIItem
    ): PersistentList<WorkoutUIItem>? {
        val threshold = supersetThreshold ?: return null

        val lastHeaderIndex = (indexOfRemoval downTo 0).firstOrNull {
            items[it] is WorkoutUIItem.SupersetHeader
        } ?: -1

        if (lastHeaderIndex == -1) return null

        val lastFooterIndex = (lastHeaderIndex until items.size).firstOrNull {
            items[it] is WorkoutUIItem.SupersetBottom
        } ?: -1

        if (lastFooterIndex == -1) return null

        // Rows between header and bottom: header 2 and bottom 7 give 4, which exceeds the default
        // threshold of 3.
        val maxItemsInSuperset = lastFooterIndex - lastHeaderIndex - 1

        if(maxItemsInSuperset <= threshold) return null

        val isMovingUp = indexOfInsertion < indexOfRemoval
        // Insertion happens before removal, so one index shifts by one. From 5 and to 2 insert at
        // 6 and remove at 2; from 2 and to 5 insert at 2 and remove at 6. Either way the row ends
        // at its origin.
        val newInsertionIndex = if (isMovingUp) indexOfInsertion else indexOfInsertion + 1
        val removalIndex = if (isMovingUp) indexOfRemoval + 1 else indexOfRemoval

        var newList = items.toPersistentList()
            .add(newInsertionIndex, insertionItem)
            .removeAt(removalIndex)

        // The shaking range moves by one to follow the shift caused by the insertion and removal.
        val fromIdx = if (isMovingUp) lastHeaderIndex + 1 else lastHeaderIndex
        val toIdx = if (isMovingUp) lastFooterIndex else lastFooterIndex - 1

        pendingTo = newList.indexOf(insertionItem)
        isReordering = true

        if (fromIdx <= toIdx) {
            for (i in fromIdx..toIdx) {
                // Each row in range gets a new state set to true; other row types stay unchanged.
                newList = newList.set(i, when (val element = newList[i]) {
                    is WorkoutUIItem.ExerciseUIItem -> {
                        element.copy(isShacking = mutableStateOf(true))
                    }

                    is WorkoutUIItem.SupersetHeader -> {
                        element.copy(isShacking = mutableStateOf(true))
                    }

                    is WorkoutUIItem.SupersetBottom -> {
                        element.copy(isShacking = mutableStateOf(true))
                    }

                    else -> {
                        element
                    }
                })
            }
        }
        return newList
    }

    private fun finishReorder(items: ImmutableList<WorkoutUIItem>): ReorderResult {
        return if (isReordering) {
            clearPending()
            noReorder(items)
        } else {
            val toIndex = pendingTo
            if (toIndex != null) {
                // Without a recorded id no command can be built.
                val id = pendingId ?: return noReorder(items)
                // The command is computed from the final list, after any superset removal.
                val command = reorderCommandCalculator.calculate(id, toIndex, items)
                clearPending()
                ReorderResult(items, command)
            } else {
                noReorder(items)
            }
        }
    }

    fun reorder(items: ImmutableList<WorkoutUIItem>): ReorderResult {
        val itemList = items.toPersistentList()

        val from = pendingFrom ?: return noReorder(itemList)
        val to = pendingTo ?: return noReorder(itemList)

        // After the swaps, the dragged row sits at the target index.
        val itemToBeDraggedAndDropped = itemList[to]

        val adjusted = adjustSupersetIfNeeded(
            indexOfRemoval = to,
            indexOfInsertion = from,
            insertionItem = itemToBeDraggedAndDropped,
            items = itemList
        )

        if (adjusted != null) {
            return finishReorder(if (from == itemList.lastIndex) resetSupersetBottom(adjusted) else adjusted)
        }

        val slicedSuperset = sliceSuperset(
            item = itemToBeDraggedAndDropped,
            from = from,
            items = itemList
        )

        if (slicedSuperset != null) {
            return finishReorder(slicedSuperset)
        }

        return finishReorder(itemList)
    }

    fun setThreshold(threshold: Int?) {
        supersetThreshold = threshold
    }

    /** Swaps two items by their ids and records the pending move. */
    fun swapByIds(
        fromKey: String,
        toKey: String,
        items: ImmutableList<WorkoutUIItem>
    ): ImmutableList<WorkoutUIItem> {
        var indexA = -1
        var indexB = -1
        for (i in 0 until items.size) {
            if (items[i].id == fromKey) indexA = i
            if (items[i].id == toKey) indexB = i
            if (indexA != -1 && indexB != -1) break
        }
        // An unknown key leaves both the list and the pending state untouched.
        if (indexA == -1 || indexB == -1) return items

        if (pendingFrom == null) {
            pendingFrom = indexA
            pendingId = fromKey
        }
        pendingTo = indexB

        val temp = items[indexA]
        val reOrderedList = items.toPersistentList()
            .set(indexA, items[indexB])
            .set(indexB, temp)

        // A swap that touches the final row can change which row is last, so the bottom divider is
        // refreshed.
        return if (indexA == items.lastIndex || indexB == items.lastIndex) {
            resetSupersetBottom(reOrderedList)
        } else {
            reOrderedList
        }
    }
}
