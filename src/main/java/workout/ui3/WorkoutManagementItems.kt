/*
 * Adds the workout editor's rows to a lazy list's scope, so it is called from inside a
 * LazyColumn's content with that column's scope and reorder state. Rows always come in a fixed
 * order: the warm-up set, then uiState.items in list order, then the cool-down set, then the add
 * button. Each user action leaves through a callback; the function changes no state itself.
 */
package workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.workout.ui.AddRoundButton
import coach.zing.fitness.R
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import ui.scaffold.ZingDismissableRow
import workout.item.DraggableAction
import workout.item.ExerciseItem
import workout.item.SetHeader
import workout.item.SetItem
import workout.ui.WorkoutUIItem
import workout.ui.WorkoutUIState

/**
 * The rows of a workout's exercise list: the collapsed warm-up, the exercises (superset headers
 * and dividers among them), the collapsed cool-down and, when allowed, the add button. Exercises
 * are keyed by their ids, which the reorder state casts to String; they can be dragged by their
 * handle and swiped open to be removed.
 */
internal fun workoutManagementItems(
    lazyListScope: LazyListScope,
    uiState: WorkoutUIState,
    reorderableLazyListState: ReorderableLazyListState,
    backgroundColor: Color,
    itemPadding: PaddingValues,
    onReordered: () -> Unit,
    onOpenSetClicked: (String) -> Unit,
    onExerciseClicked: (String, Int) -> Unit,
    onReplaceClicked: (String, String, Int) -> Unit,
    onAddClicked: () -> Unit,
    onRemove: (String) -> Unit,
) = with(lazyListScope) {
    // Each lazy item is keyed by its row's id, and a lazy list rejects duplicate keys. The ids
    // must therefore be unique across the warm-up, the cool-down, every row and the add button's
    // "add_exercises".
    uiState.warmUpCollapsedSet?.let { set ->
        item(key = set.id) {
            SetItem(Modifier.padding(itemPadding), set, onOpenSetClicked)
        }
    }
    for (row in uiState.items) {
        when (row) {
            is WorkoutUIItem.ExerciseUIItem -> item(key = row.id) {
                // The reorder wrapper takes the same key as the lazy item, which is how the
                // reorder state tracks this row.
                ReorderableItem(reorderableLazyListState, key = row.id) {
                    // Swiping to remove works only while isRemovingAllowed. A completed swipe
                    // calls onRemove with the exercise's id, and the revealed strip uses the same
                    // background colour as the row.
                    ZingDismissableRow(
                        enabled = row.isRemovingAllowed,
                        key = row.id,
                        threshold = 82f,
                        iconRes = R.drawable.ic_delete,
                        iconPadding = PaddingValues(horizontal = 33.dp),
                        color = backgroundColor,
                        onDismissed = { onRemove(row.id) },
                    ) {
                        // The background is set before the padding, so it fills the whole row
                        // under the swipe; the click shows no indication. The drag handle works
                        // only while isReorderAllowed and calls onReordered once, when the drag
                        // stops, not on each move.
                        ExerciseItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(backgroundColor)
                                .clickable(remember { MutableInteractionSource() }, null) {
                                    // A tap reports setId and exerciseIndex rather than the row
                                    // id.
                                    onExerciseClicked(row.setId, row.exerciseIndex)
                                }
                                .padding(itemPadding),
                            item = row,
                            draggableAction = {
                                DraggableAction(
                                    Modifier.draggableHandle(
                                        enabled = row.isReorderAllowed,
                                        onDragStopped = { onReordered() },
                                    )
                                )
                            },
                            onMelreNiaClicked = onReplaceClicked,
                        )
                    }
                }
            }
            is WorkoutUIItem.SupersetHeader -> item(key = row.id) {
                // Superset headers and bottoms are wrapped with reordering disabled, so they are
                // not dragged like exercises.
                ReorderableItem(reorderableLazyListState, key = row.id, enabled = false) {
                    SetHeader(Modifier.padding(itemPadding).padding(vertical = 8.dp), row.title)
                }
            }
            is WorkoutUIItem.SupersetBottom -> item(key = row.id) {
                ReorderableItem(reorderableLazyListState, key = row.id, enabled = false) {
                    // The bottom item is emitted even when its divider is hidden, leaving an empty
                    // item that still holds its key.
                    if (row.dividerIsVisible) {
                        Box(
                            Modifier.padding(itemPadding).fillMaxWidth().height(1.dp)
                                .background(ThemeAccessor.colors.divider)
                        )
                    }
                }
            }
            is WorkoutUIItem.CollapsedSetUIItem -> item(key = row.id) {
                // Collapsed sets among the rows use the same SetItem and onOpenSetClicked as the
                // warm-up and cool-down.
                SetItem(Modifier.padding(itemPadding), row, onOpenSetClicked)
            }
        }
    }
    uiState.coolDownCollapsedSet?.let { set ->
        item(key = set.id) {
            SetItem(Modifier.padding(itemPadding), set, onOpenSetClicked)
        }
    }
    if (uiState.addButtonIsAvailable) {
        // A fixed key keeps the button's item stable across rebuilds.
        item(key = "add_exercises") {
            AddRoundButton(Modifier.padding(itemPadding), onAddClicked)
        }
    }
}
