/*
 * Shows a confirm dialog with up to three scrolling value pickers for duration, reps and weight,
 * each present only when its index in the UI state is not -1. Each picker is backed by a
 * LazyListState seeded from that index. OK reads those states back into a ChangeRoundDialogResult,
 * with null for hidden pickers. Cancel and dismiss are passed straight through.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.progress.ChangeRoundDialogResult
import app.workout.progress.ChangeRoundDialogUiState
import ui.scaffold.ValueChooser
import ui.scaffold.ZingAlertDialog as AlertDialogWithContent

@Composable
fun ChangeRoundDialog(
    modifier: Modifier = Modifier,
    state: ChangeRoundDialogUiState,
    onOkClick: (ChangeRoundDialogResult) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Returning before any state is remembered means the list states leave composition while the
    // dialog is hidden, so each new showing starts again from the indices in state.
    if (!state.visible) {
        return
    }

    // A value of -1 marks a hidden picker and is clamped to 0 because a list state cannot start at
    // a negative index; for example, repsIndex -1 gives a state at 0 that is never shown or read.
    val repsState = rememberLazyListState(state.repsIndex.coerceAtLeast(0))
    val durationState = rememberLazyListState(state.durationIndex.coerceAtLeast(0))
    val weightState = rememberLazyListState(state.weightIndex.coerceAtLeast(0))

    // On OK, the first visible item of each shown picker is taken as its chosen index, so
    // scrolling the reps list until item 7 is first reports repsIndex 7.
    AlertDialogWithContent(
        modifier = modifier,
        title = state.title,
        subtitle = state.subtitle,
        onOkClick = {
            onOkClick(
                ChangeRoundDialogResult(
                    durationIndex = if (state.durationIndex == -1) null else durationState.firstVisibleItemIndex,
                    repsIndex = if (state.repsIndex == -1) null else repsState.firstVisibleItemIndex,
                    weightIndex = if (state.weightIndex == -1) null else weightState.firstVisibleItemIndex,
                )

            )
        },
        onCancelClick = onCancelClick,
        onDismiss = onDismiss,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {

            if (state.durationIndex != -1) {
                // Each entry is shown as its value, then a space, then its unit; for example,
                // value 30 with unit s becomes "30 s".
                ValueChooser(
                    modifier = Modifier.height(146.dp).width(80.dp),
                    items = state.durationList.map { value -> "${value.value} ${value.unit}" },
                    state = durationState,
                )
            }

            if (state.repsIndex != -1) {
                ValueChooser(
                    modifier = Modifier.height(146.dp).width(80.dp),
                    items = state.repsList.map { value -> "${value.value} ${value.unit}" },
                    state = repsState,
                )
            }

            // The gap separates only reps from weight. Duration and reps sit side by side, and no
            // gap appears when either reps or weight is hidden.
            if (state.repsIndex != -1 && state.weightIndex != -1) {
                Spacer(modifier = Modifier.width(24.dp))
            }

            if (state.weightIndex != -1) {
                ValueChooser(
                    modifier = Modifier.height(146.dp).width(80.dp),
                    items = state.weightList.map { value -> "${value.value} ${value.unit}" },
                    state = weightState,
                )
            }
        }
    }
}
