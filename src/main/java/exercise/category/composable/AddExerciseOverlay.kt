/*
 * Wraps screen content in a two-button overlay when button state is present, and otherwise renders
 * the content directly. The content lambda gets a top and bottom padding it must apply itself, and
 * these values change with whether the overlay is shown.
 */
package exercise.category.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.exercise.selection.AddExerciseButtonsState
import app.theme.ButtonColorDefaults
import compose.utils.getNavigationBarHeight
import ui.scaffold.TwoButtonsOverlay

@Composable
internal fun AddExerciseOverlay(
    modifier: Modifier = Modifier,
    addExerciseButtonsState: AddExerciseButtonsState?,
    onAddExercisesClicked: () -> Unit,
    onAddSetClicked: () -> Unit,
    searchScreenIsOpened: State<Boolean>,
    content: @Composable (topPadding: Dp, bottomPadding: Dp) -> Unit
) {
    // A null state means no buttons, so the overlay is skipped and only the paddings passed to
    // content differ.
    if (addExerciseButtonsState != null) {
        TwoButtonsOverlay(
            modifier,
            backgroundColor = Color.Transparent,
            primaryButtonColors = ButtonColorDefaults.darkButtonColors,
            secondaryButtonColors = if (searchScreenIsOpened.value) {
                ButtonColorDefaults.lightButtonColors
            } else {
                ButtonColorDefaults.coolGreyButtonColors
            },
            primaryText = addExerciseButtonsState.addExercisesButton.text,
            secondaryText = addExerciseButtonsState.addSupersetButton.text,
            primaryEnabled = addExerciseButtonsState.addExercisesButton.isActive,
            secondaryEnabled = addExerciseButtonsState.addSupersetButton.isActive,
            onPrimaryClick = onAddExercisesClicked,
            onSecondaryClick = onAddSetClicked,
            content = {
                content(
                    129.dp + getNavigationBarHeight().dp,
                    27.dp
                )
            }
        )
    } else {
        // Without buttons, content gets no top padding and a bottom padding equal to the
        // navigation bar height alone.
        content(0.dp, getNavigationBarHeight().dp)
    }
}
