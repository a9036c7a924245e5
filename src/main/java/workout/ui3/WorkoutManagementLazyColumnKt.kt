/*
 * Renders a drag-reorderable list of workout exercises in a LazyColumn. The public composable
 * collects the view model's state and passes it, with the view model's move and reorder callbacks,
 * to a private body that depends only on plain state and callbacks. The body wraps the exercise
 * items in caller-supplied header and footer content. Dragging an item reports a swap of two item
 * ids upward.
 */
package workout.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coach.zing.fitness.presentation.workout.management.WorkoutManagementViewModel
import sh.calvin.reorderable.rememberReorderableLazyListState
import workout.ui.WorkoutUIState

/**
 * Entry point bound to the view model. Dragging calls moveExercise, and onReordered is forwarded
 * to the item builder. Every other click callback goes straight back to the caller unchanged.
 */
@Composable
fun WorkoutManagementLazyColumn(
    modifier: Modifier = Modifier,
    viewModel: WorkoutManagementViewModel,
    showMainExercises: Boolean = true,
    lazyListState: LazyListState = rememberLazyListState(),
    backgroundColor: Color,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    itemPadding: PaddingValues = PaddingValues(0.dp),
    header: LazyListScope.() -> Unit = {},
    footer: LazyListScope.() -> Unit = {},
    onOpenSetClicked: (String) -> Unit,
    onExerciseClicked: (String, Int) -> Unit,
    onReplaceClicked: (String, String, Int) -> Unit,
    onAddClicked: () -> Unit,
    onRemove: (String) -> Unit
) {
    // Each new state emission recomposes the body with the latest value.
    val uiState by viewModel.state.collectAsState()

    WorkoutManagementLazyColumnBody(
        modifier = modifier,
        uiState = uiState,
        showMainExercises = showMainExercises,
        lazyListState = lazyListState,
        backgroundColor = backgroundColor,
        contentPadding = contentPadding,
        itemPadding = itemPadding,
        header = header,
        footer = footer,
        onSwapExercises = viewModel::moveExercise,
        onReordered = viewModel::onReordered,
        onOpenSetClicked = onOpenSetClicked,
        onExerciseClicked = onExerciseClicked,
        onReplaceClicked = onReplaceClicked,
        onAddClicked = onAddClicked,
        onRemove = onRemove
    )
}

/**
 * Takes plain state and callbacks, so it can be composed without a view model. A null uiState
 * renders only the header and footer.
 */
@Composable
private fun WorkoutManagementLazyColumnBody(
    modifier: Modifier = Modifier,
    uiState: WorkoutUIState?,
    showMainExercises: Boolean,
    lazyListState: LazyListState = rememberLazyListState(),
    backgroundColor: Color,
    contentPadding: PaddingValues,
    itemPadding: PaddingValues,
    header: LazyListScope.() -> Unit = {},
    footer: LazyListScope.() -> Unit = {},
    onSwapExercises: (String, String) -> Unit,
    onReordered: () -> Unit,
    onOpenSetClicked: (String) -> Unit,
    onExerciseClicked: (String, Int) -> Unit,
    onReplaceClicked: (String, String, Int) -> Unit,
    onAddClicked: () -> Unit,
    onRemove: (String) -> Unit
) {
    // Items are keyed by their String ids; dragging swaps the two keyed items.
    val reorderableLazyListState = rememberReorderableLazyListState(
        lazyListState = lazyListState,
        onMove = { from, to ->
            onSwapExercises(from.key as String, to.key as String)
        }
    )

    // The reorder state wraps the same lazyListState given here, so drag positions and scrolling
    // refer to one list.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = contentPadding
    ) {
        // The header is added before the exercises so it comes first in the list.
        header()

        // Exercise items appear only when main exercises are requested and state is present.
        // Otherwise the header and footer sit next to each other.
        if (showMainExercises && uiState != null) {
            workoutManagementItems(
                lazyListScope = this,
                uiState = uiState,
                reorderableLazyListState = reorderableLazyListState,
                backgroundColor = backgroundColor,
                itemPadding = itemPadding,
                onReordered = onReordered,
                onOpenSetClicked = onOpenSetClicked,
                onExerciseClicked = onExerciseClicked,
                onReplaceClicked = onReplaceClicked,
                onAddClicked = onAddClicked,
                onRemove = onRemove
            )
        }

        // The footer is added last so it follows any exercise items.
        footer()
    }
}
