package exercise.category.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.exercise.selection.AddExerciseButtonsState

/*
 * The call forms the exercise lists use for AddExerciseOverlay: on the screen's modifier, and as a
 * plain call naming the search state and the paged content. Both draw AddExerciseOverlay.
 */

@Composable
internal fun Modifier.addExerciseOverlay(
    addExerciseButtonsState: AddExerciseButtonsState?,
    onAddExercisesClicked: () -> Unit,
    onAddSupersetClicked: () -> Unit,
    isSearchExpanded: State<Boolean>,
    content: @Composable (topPadding: Dp, bottomPadding: Dp) -> Unit,
) = AddExerciseOverlay(this, addExerciseButtonsState, onAddExercisesClicked, onAddSupersetClicked, isSearchExpanded, content)

@Composable
internal fun addExerciseOverlay(
    modifier: Modifier = Modifier,
    addExerciseState: AddExerciseButtonsState?,
    onAddExercisesClicked: () -> Unit,
    onAddSetClicked: () -> Unit,
    isSearchExpanded: State<Boolean>,
    pagerContent: @Composable (topPadding: Dp, bottomPadding: Dp) -> Unit,
) = AddExerciseOverlay(modifier, addExerciseState, onAddExercisesClicked, onAddSetClicked, isSearchExpanded, pagerContent)
