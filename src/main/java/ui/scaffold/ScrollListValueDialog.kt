/*
 * Shows an alert dialog where the user picks a value from a left list and, when the right list has
 * more than one entry, a second value from a right list, with an optional suffix text beside them.
 * Each list's scroll state starts at the given index. The OK callback reports the first visible
 * item of each list rather than a separately tracked selection. A ConstraintLayout places the
 * choosers and the suffix relative to one another.
 */
package ui.scaffold

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.math.max
import app.theme.ThemeAccessor

@Composable
fun ScrollListValueDialog(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    suffix: String,
    leftIndex: Int,
    rightIndex: Int,
    leftItems: List<String>,
    rightItems: List<String>,
    onOkClick: (Int, Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The index is clamped to the list's bounds, so index 5 on three items starts at 2. The max(0,
    // ...) keeps the upper bound at 0 for an empty list, whose lastIndex is -1, so coerceIn never
    // receives an inverted range.
    val _leftIndex = rememberLazyListState(
        leftIndex.coerceIn(0, max(0, leftItems.lastIndex))
    )
    val _rightIndex = rememberLazyListState(
        rightIndex.coerceIn(0, max(0, rightItems.lastIndex))
    )
    // The lambda is remembered per callback and state pair, so the dialog gets the same instance
    // across recompositions. The indices are read only at click time, so they reflect the current
    // scroll position.
    val onOkClickLocal = remember(onOkClick, _leftIndex, _rightIndex) {
        {
            onOkClick(
                _leftIndex.firstVisibleItemIndex,
                _rightIndex.firstVisibleItemIndex,
            )
        }
    }
    ZingAlertDialog(
        title = title,
        subtitle = subtitle,
        onOkClick = onOkClickLocal,
        onCancelClick = onCancelClick,
        onDismiss = onDismiss
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (valueLeft, valueRight, valueSuffix) = createRefs()
            // size > 1 already implies isNotEmpty, so a right list with a single item is treated
            // like no right list and shows no second chooser.
            val hasTwoLists = rightItems.isNotEmpty() && rightItems.size > 1
            ValueChooser(
                modifier = Modifier
                    .constrainAs(valueLeft) {
                        if (hasTwoLists) {
                            start.linkTo(parent.start)
                            end.linkTo(valueRight.start, 16.dp)
                        } else {
                            linkTo(parent.start, parent.end)
                        }
                    }
                    .height(146.dp)
                    .width(68.dp),
                items = leftItems,
                state = _leftIndex,
            )
            if (hasTwoLists) {
                ValueChooser(
                    modifier = Modifier
                        .constrainAs(valueRight) {
                            start.linkTo(valueLeft.end)
                            end.linkTo(valueSuffix.start, 16.dp)
                        }
                        .height(146.dp)
                        .width(68.dp),
                    items = rightItems,
                    state = _rightIndex,
                )
            }
            if (suffix.isNotEmpty()) {
                Text(
                    text = suffix,
                    modifier = Modifier
                        .constrainAs(valueSuffix) {
                            // With one list the suffix sits 16dp after the left chooser. In both
                            // cases the vertical linkTo centers it on the left chooser.
                            if (hasTwoLists) {
                                start.linkTo(valueRight.end)
                                end.linkTo(parent.end)
                            } else {
                                start.linkTo(valueLeft.end, 16.dp)
                            }
                            linkTo(valueLeft.top, valueLeft.bottom)
                        },
                    style = ThemeAccessor.typography.label
                )
            }
        }
    }
}
